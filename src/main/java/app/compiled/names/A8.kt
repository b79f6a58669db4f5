@file:Suppress("PackageDirectoryMismatch", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package A8

/** ConfigurableStartTextWidth (a() = startRichSpan, e() = startTextWidth, c(w) = set it) */
internal typealias a = com.mohamedrejeb.richeditor.paragraph.type.ConfigurableStartTextWidth
