// Compiled (R8) names in package y8 (compose-rich-editor), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package y8

/** RichTextState */
typealias p_2 = com.mohamedrejeb.richeditor.model.RichTextState
