@file:JvmName("ThemeValues")

package app.ui.accent

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme as MaterialColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Theme values for the Java theme files: these constructors take Color / Dp / TextUnit, which Java
// cannot pass.

/** The Material colour scheme from 36 packed colours, in the ColorScheme constructor's order. */
fun materialColorScheme(vararg c: Long): MaterialColorScheme {
    val color = { i: Int -> Color(c[i].toULong()) }
    return MaterialColorScheme(
        color(0), color(1), color(2), color(3), color(4), color(5), color(6), color(7), color(8),
        color(9), color(10), color(11), color(12), color(13), color(14), color(15), color(16),
        color(17), color(18), color(19), color(20), color(21), color(22), color(23), color(24),
        color(25), color(26), color(27), color(28), color(29), color(30), color(31), color(32),
        color(33), color(34), color(35),
    )
}

/** RoundedCornerShape with [dp] corners. */
fun roundedCorners(dp: Int): RoundedCornerShape = RoundedCornerShape(dp.dp)

@JvmName("sp")
fun sp(value: Int): TextUnit = value.sp

@JvmName("em")
fun em(value: Double): TextUnit = value.em

/** A text style of [fontSize] and [weight] with [letterSpacing], [lineHeight] and [lineHeightStyle] in [family]. */
@JvmName("textStyle")
fun textStyle(fontSize: TextUnit, weight: FontWeight, letterSpacing: TextUnit, lineHeight: TextUnit, lineHeightStyle: LineHeightStyle?, family: FontFamily): TextStyle =
    TextStyle(fontSize = fontSize, fontWeight = weight, letterSpacing = letterSpacing, lineHeight = lineHeight, lineHeightStyle = lineHeightStyle)
        .copy(fontFamily = family)

/** LineHeightStyle with the given trim (0 none, 1 first line top, 16 last line bottom, 17 both), top or center aligned. */
fun lineHeightStyle(trim: Int, center: Boolean): LineHeightStyle = LineHeightStyle(
    if (center) LineHeightStyle.Alignment.Center else LineHeightStyle.Alignment.Top,
    when (trim) {
        1 -> LineHeightStyle.Trim.FirstLineTop
        16 -> LineHeightStyle.Trim.LastLineBottom
        17 -> LineHeightStyle.Trim.Both
        else -> LineHeightStyle.Trim.None
    },
)

/** The ARGB int of a packed colour (Color.toArgb), for Java callers. */
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
