package app.ui.dialog

import androidx.compose.runtime.staticCompositionLocalOf
import app.mail.ToggleState

/**
 * The screen's dialogs by key: a dialog composes with state(key) and any button opens it with
 * show(key).
 */
class DialogController {
    private val states = HashMap<String, ToggleState>()

    fun state(key: String): ToggleState = states.getOrPut(key) { ToggleState(false) }

    fun show(key: String) = state(key).setState(true)

    fun dismiss(key: String) = state(key).setState(false)
}

/** The dialog controller of the current screen; each screen gets a fresh one by default. */
val LocalDialogController = staticCompositionLocalOf { DialogController() }
