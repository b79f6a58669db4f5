/*
 * Maps a value according to kind: 0 builds a link span style from a rich text config, 1 rebuilds a
 * rich text state from saved html and selection strings, 2 and 3 render a note task as a text line
 * or an HTML list item, and any other kind renders a media path as an img tag.
 */
package app.richtext

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import app.model.Media
import app.model.NoteTask
import com.mohamedrejeb.richeditor.model.RichTextConfig
import com.mohamedrejeb.richeditor.model.RichTextState

class ContentMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val config = value as RichTextConfig
                SpanStyle(
                    color = config.linkColor,
                    textDecoration = config.linkTextDecoration,
                )
            }
            1 -> {
                // Restores a NoteContent from [html, selectionStart, selectionEnd].
                val (html, start, end) = value as List<*>
                // The offsets arrive as strings, so non-numeric input makes toInt throw.
                val selection = TextRange(start = (start as String).toInt(), end = (end as String).toInt())
                val state = RichTextState()
                state.setHtml(html as String)
                state.selection = selection
                state
            }
            // A done task named Milk gives "[✔] - Milk"; an open one pads with two spaces, giving
            // "[  ] - Milk".
            2 ->
                "[" +
                    (
                        if ((value as NoteTask)
                                .isDone
                        ) {
                            "\u2714"
                        } else {
                            " ".repeat(2)
                        }
                    ) +
                    "] - ${value.text}"
            3 -> if ((value as NoteTask).isDone) "<li><s>${value.text}</s></li>" else "<li>${value.text}</li>"
            else -> "<img src=\"${(value as Media).path}\" />"
        }
}
