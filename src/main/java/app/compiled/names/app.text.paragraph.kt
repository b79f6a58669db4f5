@file:Suppress("PackageDirectoryMismatch", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.text.paragraph

/** A paragraph of the rich-text editor's document. */
internal typealias Paragraph = com.mohamedrejeb.richeditor.paragraph.RichParagraph
