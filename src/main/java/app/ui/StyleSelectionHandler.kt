package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import app.richtext.NoteContent
import app.richtext.TextSelectionHost
import app.richtext.UrlImageStyle

class StyleSelectionHandler(
    val onSelect: NoteContent,
    val selectedState: State<(String, String) -> Unit>
) : (TextSelectionHost, TextRange, Offset, Any) -> Boolean {

    override fun invoke(
        style: TextSelectionHost,
        range: TextRange,
        offset: Offset,
        extra: Any
    ): Boolean {
        var result = false

        if (style is UrlImageStyle) {
            // Looks up the character after range.start, e.g. start 5 queries index 6.
            val index = range.start + 1
            val foundStyle = onSelect.findSpanAt(index, false)

            if (foundStyle != null && foundStyle.style is UrlImageStyle) {
                // The url comes from the tapped style and the title from the span found.
                val url: String = style.url
                val title: String = foundStyle.text

                selectedState.value.invoke(title, url)
            }

            // True for any UrlImageStyle, even when no matching span was found.
            result = true
        }

        return result
    }

}
