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

    override fun invoke(p1: TextFieldValue) {
        val current = p1
        val prevLen = previous.text.length
        val currentLen = current.text.length
        val limit = maxLength
        val callback = onChange
        // E.g. maxLength 10, previous 10 chars: typing an 11th calls only onOverflow. An edit that
        // does not grow keeps the old text.
        if (currentLen > limit) {
            if (currentLen > prevLen) {
                onOverflow()
            } else {
                // The copy keeps the new selection and composition with the previous text.
                callback(current.copy(text = previous.text))
            }
        } else {
            callback(current)
        }
    }
}
