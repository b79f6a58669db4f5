@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.compiled.names

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import com.mohamedrejeb.richeditor.model.RichSpan
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.paragraph.RichParagraph
import com.mohamedrejeb.richeditor.paragraph.type.ConfigurableStartTextWidth
import com.mohamedrejeb.richeditor.paragraph.type.ParagraphType

// compose-rich-editor members under their compiled names. Internal members are named directly;
// the two private ones (the layout-result state and the text-field update) are reached by reflection.

/** RichTextState's text layout result (its private textLayoutResult state). */
@Suppress("UNCHECKED_CAST")
internal val RichTextState.i: MutableState<TextLayoutResult?>
    get() = RichTextState::class.java.getDeclaredField("textLayoutResult\$delegate").also { it.isAccessible = true }.get(this) as MutableState<TextLayoutResult?>

/** RichTextState's paragraphs (richParagraphList). */
internal val RichTextState.b: SnapshotStateList<RichParagraph> get() = richParagraphList

/** RichTextState's text field value (textFieldValue). */
internal fun RichTextState.n(): TextFieldValue = textFieldValue

/** RichTextState.updateTextFieldValue (private). */
internal fun RichTextState.F(value: TextFieldValue) {
    RichTextState::class.java.getDeclaredMethod("updateTextFieldValue", TextFieldValue::class.java).also { it.isAccessible = true }.invoke(this, value)
}

/** RichParagraph.type */
internal val RichParagraph.c: ParagraphType get() = type

/** ParagraphType.startRichSpan */
fun ParagraphType.a() = startRichSpan // return type inferred: a declared internal RichSpan return type makes callers see an error type

/** ConfigurableStartTextWidth.startTextWidth and its setter. */
internal fun ConfigurableStartTextWidth.e(): TextUnit = startTextWidth
internal fun ConfigurableStartTextWidth.c(width: TextUnit) {
    startTextWidth = width
}

/** RichSpan.text and textRange. */
val RichSpan.e: String get() = text
val RichSpan.f: TextRange get() = textRange
