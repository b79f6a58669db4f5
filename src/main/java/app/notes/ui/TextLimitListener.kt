package app.notes.ui

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Passes text changes on while the text fits within [maxLength]; beyond the limit,
 * growing text calls [onOverflow] and other changes keep the previous text.
 */
class TextLimitListener(
    private val previous: TextFieldValue,
    private val maxLength: Int,
    private val onOverflow: () -> Unit,
    private val onChange: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {

    override fun invoke(newValue: TextFieldValue) {
        val prevLen = previous.text.length
        val currentLen = newValue.text.length
        // E.g. maxLength 10, previous 10 chars: typing an 11th calls only onOverflow. An edit that
        // does not grow keeps the old text.
        if (currentLen > maxLength) {
            if (currentLen > prevLen) {
                onOverflow()
            } else {
                // The copy keeps the new selection and composition with the previous text.
                onChange(newValue.copy(text = previous.text))
            }
        } else {
            onChange(newValue)
        }
    }
}
