package app.state

/**
 * Progress of a backup transfer: done of total files, and the current file's progress in percent.
 */
data class LoadProgress(
    val done: Int,
    val total: Int,
    val progress: Float,
) {
    companion object {
        val EMPTY = LoadProgress(0, 0, 0f)
    }
}
