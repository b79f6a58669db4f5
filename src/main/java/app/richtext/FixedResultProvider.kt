/*
 * A visual transformation that ignores the incoming text and returns the transformed text it was
 * built with, whatever its kind.
 */
package app.richtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class FixedResultProvider(private val result: TransformedText, private val kind: Int) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText =
        when (kind) {
            0 -> result
            else -> result
        }
}
