/*
 * Keeps distinct longs in the first size slots of values and checks membership by linear scan, so
 * add, contains and remove each take time proportional to size.
 */
package app.math

// Insertion-ordered set of longs backed by a growable array.
class LongSet {
    @JvmField
    var size = 0
    var values: LongArray = LongArray(0)

    fun add(value: Long) {
        if (!contains(value)) {
            if (size >= values.size) {
                // Capacity becomes the larger of size + 1 and double the old length, so it grows
                // 0, 1, 2, 4, 8.
                values = values.copyOf(maxOf(size + 1, values.size * 2))
            }
            values[size] = value
            if (size >= size) size++
        }
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) return true
        }
        return false
    }

    fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == values[i]) {
                // Shifting the tail left keeps the remaining values in insertion order.
                for (j in i until size - 1) {
                    values[j] = values[j + 1]
                }
                size--
                return
            }
        }
    }
}
