package app.core

import app.model.Note

/** Lazy-list keys of items, chosen by [kind]: 27 is a note's id. */
class KeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as Note).id
}
