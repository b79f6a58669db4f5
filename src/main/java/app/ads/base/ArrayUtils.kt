/*
 * Helpers over a slice of an object array given by offset and count: compare it with a list, print
 * it in list style, and set a range to null, plus a suspending call that runs a block in a
 * coroutine scope and returns null for one matching exception.
 */
package app.ads.base

import app.media.h_2
import kotlinx.coroutines.coroutineScope
import u2.A_2
import u2.L_2
import u2.S_2

object ArrayUtils {
    fun contentEqualsRange(array: Array<Any?>, offset: Int, count: Int, list: List<*>): Boolean {
        val size = list.size
        // Sizes must match first. Indexes are not checked, so offset plus count past the array end
        // throws.
        if (count == size) {
            for (index in 0 until count) {
                if (array[offset + index] != list[index]) {
                   return false
                }
            }
            return true
        }
        return false
    }

    fun arrayRangeToString(array: Array<Any?>, offset: Int, count: Int, collection: Collection<*>): String {
        val builder = StringBuilder(count * 3 + 2)
        builder.append("[")
        for (index in 0 until count) {
            if (index > 0) {
                builder.append(", ")
            }
            val element = array[offset + index]
            // An element identical to the collection prints a marker instead of its own text. For
            // example, elements 1 and null give "[1, null]".
            if (element === collection) {
                builder.append("(this Collection)")
            } else {
                builder.append(element)
            }
        }
        val result = builder.append("]").toString()
        return result
    }

    fun fillNulls(from: Int, to: Int, array: Array<Any?>) {
        for (i in from until to) {
            array[i] = null
        }
    }

    suspend fun awaitSafely(source: h_2, block: A_2): Any? {
        return try {
            coroutineScope(S_2(null, source, block))
        } catch (e: L_2) {
            // Only an exception whose C equals the block's hash code becomes null; any other is
            // rethrown.
            if (e.C == block.hashCode()) null else throw e
        }
    }

}
