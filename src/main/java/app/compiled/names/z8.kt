@file:Suppress("PackageDirectoryMismatch", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package z8

/** RichParagraph (c = type) */
internal typealias a = com.mohamedrejeb.richeditor.paragraph.RichParagraph
