package app.compiled.names

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Code in compiled form passes inline-class values (Color, TextUnit, Dp, TextOverflow, TextAlign)
// as their raw Long, Float or Int; code already in source form passes the values themselves.
// These take either.

/** A Color from its packed Long value or a Color. */
fun colorOf(value: Any?): Color = when (value) {
    is Color -> value
    is Long -> Color(value.toULong())
    else -> Color.Unspecified
}

/** A TextUnit from its packed Long value (unit type in bits 32-39, float bits below) or a TextUnit. */
fun textUnitOf(value: Any?): TextUnit = when (value) {
    is TextUnit -> value
    is Long -> {
        val size = Float.fromBits(value.toInt())
        when (value and 0xFF00000000L) {
            0x100000000L -> size.sp
            0x200000000L -> size.em
            else -> TextUnit.Unspecified
        }
    }
    else -> TextUnit.Unspecified
}

/** A Dp from its Float value or a Dp. */
fun dpOf(value: Any?): Dp = when (value) {
    is Dp -> value
    is Number -> Dp(value.toFloat())
    else -> Dp.Unspecified
}

/** TextOverflow by its Int value (Clip 1, Ellipsis 2, Visible 3). */
fun overflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/** TextAlign from its Int value (Left 1, Right 2, Center 3, Justify 4, Start 5, End 6) or a TextAlign. */
fun textAlignOf(value: Any?): TextAlign? = when (value) {
    is TextAlign -> value
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> null
}

/** Whether parameter [n] was passed, not left to its default (bit n of the compiled default mask). */
fun Int.given(n: Int): Boolean = this and (1 shl n) == 0
