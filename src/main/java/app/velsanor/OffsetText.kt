@file:JvmName("OffsetText")

package app.velsanor

import androidx.compose.ui.geometry.Offset

/** Offset.toString of a packed offset, for Java callers (Java cannot name Offset's mangled members). */
fun describe(packed: Long): String =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt())).toString()

/** The packed long of [offset] (x in the high 32 bits, y in the low 32), as Line keeps it. */
fun packOffset(offset: Offset): Long =
    (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
