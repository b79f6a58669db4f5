package app.notes.ui

/**
 * Maps an index to the value computed from the index and the item at it.
 */
class KeyedItemMapper<R>(
    private val keySelector: (Int, Any?) -> R,
    private val items: List<Any?>,
    private val kind: Int
) : (Int) -> R {

    override fun invoke(index: Int): R {
        // The selector gets both the index and the item, e.g. for a span by position.
        return keySelector(index, items[index])
    }
}
