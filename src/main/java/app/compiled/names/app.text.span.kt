@file:Suppress("PackageDirectoryMismatch", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.text.span

import com.mohamedrejeb.richeditor.model.RichSpan
import com.mohamedrejeb.richeditor.paragraph.RichParagraph

/** A run of styled text in a rich-text paragraph. */
internal typealias TextSpan = RichSpan

/** A new empty run in [paragraph]. */
internal fun TextSpan(paragraph: RichParagraph): RichSpan = RichSpan(paragraph = paragraph)

/** Replaces the run's text. */
internal fun RichSpan.updateText(text: String) {
    this.text = text
}

/** let on a run (the standard let cannot infer the library's internal run type). */
internal inline fun <R> RichSpan.let(block: (RichSpan) -> R): R = block(this)
