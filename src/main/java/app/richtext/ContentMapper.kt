package app.richtext

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import app.model.Media
import app.model.NoteTask

/**
 * Each kind casts value to one fixed type, so a value of any other type throws ClassCastException.
 */
class ContentMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val config = value as TextLayoutParams
                SpanStyle(
                    color = config.color,
                    textDecoration = config.timestamp,
                )
            }
            1 -> {
                // Restores a NoteContent from [html, selectionStart, selectionEnd].
                val (html, start, end) = value as List<*>
                // The selection bounds arrive as strings; a non-numeric entry throws
                // NumberFormatException.
                val selection = TextRange(start = (start as String).toInt(), end = (end as String).toInt())
                val state = NoteContent()
                state.html = html as String
                state.value = state.value.copy(selection = selection)
                state
            }
            // A done task becomes "[✔] - title"; an open one gets two spaces inside the brackets.
            2 ->
                "[" +
                    (
                        if ((value as NoteTask)
                                .done
                        ) {
                            "\u2714"
                        } else {
                            " ".repeat(2)
                        }
                    ) +
                    "] - ${value.title}"
            // A done task's title is struck through inside its list item.
            3 -> if ((value as NoteTask).done) "<li><s>${value.title}</s></li>" else "<li>${value.title}</li>"
            else -> "<img src=\"${(value as Media).path}\" />"
        }
}
