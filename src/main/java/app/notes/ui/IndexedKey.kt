package app.notes.ui

/** The lazy-list key of the item at an index: [selector] applied to [items]' item. [kind] names the list. */
class IndexedKey(private val kind: Int, private val selector: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])!!
}
