package app.layout

/**
 * Entries are three longs each and are only appended. The growth check uses <=, so one spare entry
 * is always left after the last one.
 */
class PackedSpanList {
    // Three longs per entry: two packed int pairs, then flag bits, the distance to the latest child in bits 52..60, the parent id in bits 26..51 and the id in bits 0..25
    var spans = LongArray(0)
    var ids = LongArray(0)
    var size = 0

    fun addSpan(miniId: Int, layer: Int, start: Int, end: Int, ownerId: Int, type: Int) {
        val insertIndex = size
        size += 3
        if (spans.size <= size) {
            // Capacity grows as 0, 3, 6, 12, 24. Doubling wins once one entry no longer fits.
            val newCapacity = maxOf(spans.size * 2, size)
            spans = spans.copyOf(newCapacity)
            ids = ids.copyOf(newCapacity)
        }
        val parentId = type and 0x03ffffff
        spans[insertIndex] = (layer.toLong() shl 32) or (start.toLong() and 0xFFFFFFFFL)
        spans[insertIndex + 1] =
            (end.toLong() shl 32) or (ownerId.toLong() and 0xFFFFFFFFL)
        spans[insertIndex + 2] = (0L shl 63) or
            (0L shl 62) or (1L shl 61) or (0L shl 52) or (parentId.toLong() shl 26) or (miniId.toLong() and 0x03ffffffL)

        // A negative type links to no parent.
        if (type >= 0) {
            // Walks back to the most recent entry whose id equals parentId. The distance is
            // counted in longs and kept to 9 bits, e.g. 9 for a parent three entries back.
            for (index in insertIndex - 3 downTo 0 step 3) {
                val flags = spans[index + 2]
                if ((flags.toInt() and 0x03FFFFFF) == parentId) {
                    spans[index + 2] = (flags and 0x1FF0000000000000L.inv()) or
                        (((insertIndex - index) and 0x01FF).toLong() shl 52)
                    break
                }
            }
        }
    }
}
