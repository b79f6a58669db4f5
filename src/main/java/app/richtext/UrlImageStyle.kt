/*
 * An inactive text selection host identified only by its url, so instances with equal urls are
 * equal and hash alike. Its selection callback is a kind 0 ContentMapper, turning a rich text
 * config into a link span style; drawing does nothing and measuring returns the builder unchanged.
 */
package app.richtext

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class UrlImageStyle(val url: String) : TextSelectionHost {
    override fun isActive(): Boolean = false

    val converter = ContentMapper(0)

    override fun getSelectionCallback(): (Any?) -> Any? = converter

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlImageStyle) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun drawLayout(
        scope: DrawScope,
        layout: TextLayoutResult,
        position: Long,
        richTextConfig: TextLayoutParams,
        x: Float,
        y: Float,
    ) {
    }

    override fun measure(measureResult: AnnotatedString.Builder, richTextState: NoteContent): AnnotatedString.Builder {
        return measureResult
    }
}
