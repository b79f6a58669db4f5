/*
 * Forwards text field edits to the editor state. Edits are ignored when read-only and dropped when
 * the new text exceeds maxLength, so a 10-character limit accepts 10 characters but rejects 11.
 * Accepted values go to state.v before onValueChange runs.
 */
package app.editor

import androidx.compose.ui.text.input.TextFieldValue

public final class TextChangeHandler(
    private val readOnly: Boolean,
    private val maxLength: Int,
    private val state: y8.p_2,
    private val onValueChange: ((y8.p_2) -> Unit)?,
) : Function1<TextFieldValue, Unit> {

    override fun invoke(value: TextFieldValue) {
        if (!readOnly) {
            val text = value.annotatedString
            if (text.text.length <= maxLength) {
                val message = "RichTextState, onValueChange: " + text.text.length
                println(message)
                state.v(value)
                if (onValueChange != null) {
                    onValueChange.invoke(state)
                }
            }
        }
    }
}
