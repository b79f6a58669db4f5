@file:Suppress("PackageDirectoryMismatch")

package app.account

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd

/** The e-mail field the account chooser's result fills (CallbackDispatcher kind 10). */
typealias NoteHolder = TextFieldState

/** Replaces the field's text with [text], the cursor at its end. */
fun TextFieldState.resetWith(text: String) = setTextAndPlaceCursorAtEnd(text)
