/*
 * Handles a tap on a rich-text span: for a link span it checks the style just after the range
 * start and, when that is also a link, passes title and url to the callback held in selectedState.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import com.mohamedrejeb.richeditor.model.RichSpanStyle
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent

class StyleSelectionHandler(
    val onSelect: NoteContent,
    val selectedState: State<(String, String) -> Unit>
) : (RichSpanStyle, TextRange, Offset, Any) -> Boolean {

    override fun invoke(
        style: RichSpanStyle,
        range: TextRange,
        offset: Offset,
        extra: Any
    ): Boolean {
        var result = false

        if (style is RichSpanStyle.Link) {
            // For a range starting at 5 the lookup checks index 6.
            val index = range.start + 1
            val foundStyle = onSelect.getRichSpanStyle(TextRange(index))

            if (foundStyle is RichSpanStyle.Link) {
                // The url comes from the tapped style and the title from the link's text.
                val url: String = style.url
                // Without selected link text the url doubles as the title.
                val title: String = onSelect.selectedLinkText ?: url

                selectedState.value.invoke(title, url)
            }

            // Any link tap is reported as handled, even when the second lookup finds no link;
            // other styles return false.
            result = true
        }

        return result
    }

}
