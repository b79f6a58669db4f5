// Compiled (R8) names in package Q (Compose foundation text input), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package Q

/** TextFieldState */
typealias i_2 = androidx.compose.foundation.text.input.TextFieldState
/** TextFieldLineLimits (c_2 = its companion: b SingleLine) */
typealias h_2 = androidx.compose.foundation.text.input.TextFieldLineLimits

/** TextFieldState(initialText) (the $default constructor; mask 2 leaves the selection at the end) */
fun i_2(initialText: String, mask: Int) = androidx.compose.foundation.text.input.TextFieldState(initialText)

/** TextFieldState(initialText, initialSelection), its arguments in compiled order */
fun i_2(initialSelection: androidx.compose.ui.text.TextRange, initialText: String) =
    androidx.compose.foundation.text.input.TextFieldState(initialText, initialSelection)
