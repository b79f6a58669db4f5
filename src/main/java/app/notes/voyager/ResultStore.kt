package app.notes.voyager

class ResultStore(navigator: t3.c_2) {
    val results = m0.G_2<String, Any?>()

    /**
     * The argument order is result first, then key, the reverse of put.
     */
    fun storeResult(result: Any?, key: String) {
        results.put(key, result)
    }
}
