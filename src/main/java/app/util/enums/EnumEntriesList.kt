/*
 * Exposes an array of enum constants as a list, finding an element by checking only the slot at
 * its ordinal.
 */
package app.util.enums

import K9.e_2
import Q9.a

class EnumEntriesList(val entries: Array<Enum<*>>) :
    e_2<Enum<*>>(),
    a,
    kotlin.io.Serializable {

    override fun b(): Int = entries.size

    override fun contains(element: Enum<*>): Boolean {
        val ordinal = element.ordinal
        // The equality check rejects a constant from another enum whose ordinal happens to be in
        // range.
        return ordinal in entries.indices && entries[ordinal] == element
    }

    override fun get(index: Int): Enum<*> {
        if (index < 0 || index >= entries.size)
            throw IndexOutOfBoundsException(
                "index: $index, size: ${entries.size}"
            )
        return entries[index]
    }

    override fun indexOf(element: Enum<*>): Int {
        val ordinal = element.ordinal
        return if (ordinal in entries.indices && entries[ordinal] == element) ordinal else -1
    }

    /**
     * Gives the same result as indexOf, since a lookup only checks the slot at the element's
     * ordinal.
     */
    override fun lastIndexOf(element: Enum<*>): Int = indexOf(element)

}
