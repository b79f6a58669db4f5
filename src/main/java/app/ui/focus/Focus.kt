@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/** The focus manager as the editor's key actions move and clear focus through it. */
typealias SheetActions = FocusManager
typealias SheetController = FocusManager

/** Moves focus by FocusDirection's stored value (1 next, 2 previous, 3-6 left/right/up/down); false when nothing took it. */
fun FocusManager.tryMove(direction: Int): Boolean = moveFocus(
    when (direction) {
        1 -> FocusDirection.Next
        2 -> FocusDirection.Previous
        3 -> FocusDirection.Left
        4 -> FocusDirection.Right
        5 -> FocusDirection.Up
        6 -> FocusDirection.Down
        7 -> FocusDirection.Enter
        else -> FocusDirection.Exit
    }
)

/** Clears focus (the direction and the refresh flag of the focus owner's call have no public counterpart). */
fun FocusManager.clear(direction: Int, force: Boolean, refreshEvents: Boolean) = clearFocus(force)
