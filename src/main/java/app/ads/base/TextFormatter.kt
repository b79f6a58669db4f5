package app.ads.base

/** Preview texts of the note lists. */
object TextFormatter {
    /**
     * The text as the list shows it. A locked note's text (kind 3 is a locked note's body) is
     * masked: every character but white space becomes a dot, so only its shape shows.
     */
    @JvmStatic
    fun format(kind: Int, text: String, locked: Boolean): String =
        if (locked || kind == 3) text.map { if (it.isWhitespace()) it else '\u2022' }.joinToString("") else text
}

/** A text line in [style] at [fontSize], aligned by [textAlign] (the settings rows' host line). */
@androidx.compose.runtime.Composable
fun Text(
    text: String,
    modifier: androidx.compose.ui.Modifier,
    style: androidx.compose.ui.text.TextStyle,
    fontSize: androidx.compose.ui.unit.TextUnit,
    textAlign: androidx.compose.ui.text.style.TextAlign,
) = androidx.compose.material3.Text(text, modifier, fontSize = fontSize, textAlign = textAlign, style = style)
