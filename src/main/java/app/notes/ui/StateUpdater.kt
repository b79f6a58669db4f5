/*
 * Writes into a shared MutableState from a callback, with kind choosing what is stored: the raw
 * argument, a focus flag, a size or a root position.
 */
package app.notes.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * Writes the value passed in, or one derived from it, into [state].
 */
class StateUpdater(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> state.value = (p1 as FocusState).isFocused
            1 -> state.value = p1
            2 -> state.value = p1
            3 -> state.value = p1
            4 -> state.value = p1
            5 -> state.value = p1
            6 -> state.value = p1
            // Kind 7 ignores its argument and clears the state to null.
            7 -> state.value = null
            8 -> state.value = (p1 as FocusState).isFocused
            9 -> state.value = p1
            10 -> state.value = p1 as IntSize
            // Kind 10 stores the IntSize as it is, while kind 11 converts it to a float Size, e.g.
            // 100x40 becomes 100.0x40.0.
            11 -> state.value = (p1 as IntSize).toSize()
            else -> state.value = (p1 as LayoutCoordinates).positionInRoot()
        }
    }
}
