@file:JvmName("SpanStyles")

package app.ui

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Calls the Java files of this package cannot spell (inline-class parameters).

/** A span of the given font size in sp; 0 leaves the size unset. */
fun fontSize(sp: Int): SpanStyle = SpanStyle(fontSize = if (sp == 0) TextUnit.Unspecified else sp.sp)

fun bold(): SpanStyle = SpanStyle(fontWeight = FontWeight.Bold)

fun italic(): SpanStyle = SpanStyle(fontStyle = FontStyle.Italic)

fun decoration(decoration: TextDecoration): SpanStyle = SpanStyle(textDecoration = decoration)

/** A text colour (ARGB) span. */
fun color(argb: Long): SpanStyle = SpanStyle(color = Color(argb.toULong()))

/** A background (highlight) colour span. */
fun background(argb: Long): SpanStyle = SpanStyle(background = Color(argb.toULong()))

/** The colour value of a span's text colour or background, as a packed long. */
fun colorOf(style: SpanStyle, background: Boolean): Long = (if (background) style.background else style.color).value.toLong()

/** Color.Unspecified as a packed long. */
fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

/** A packed colour as a Color object, as generic callers expect. */
fun boxedColor(argb: Long): Any = Color(argb.toULong())

fun moveFocusDown(focusManager: FocusManager) {
    focusManager.moveFocus(FocusDirection.Down)
}
