/*
 * Holds three unrelated callbacks in one Function1, picked by kind, with callback and target
 * carrying what each one needs. Kind 0 is the row size listener built by LazyNoteItem, kind 1
 * forwards target as a Language, and any other kind handles a key event.
 */
package app.notes.ui

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.model.Language
import app.model.NoteTask

class NoteInputHandler(
    private val kind: Int,
    private val callback: Any?,
    private val target: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val packedPx = (arg as IntSize).height.toLong()
                // Only the height (the low 32 bits of the packed size) is read, in pixels.
                val widthPx = (packedPx and 0xFFFFFFFFL).toInt()
                val valueDp = with(callback as Density) { widthPx.toDp() }
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Dp>
                val current = state.value
                // The state is written only on a change, so an equal Dp is never set again.
                if (valueDp != current) {
                    state.value = valueDp
                }
                return Unit
            }
            1 -> {
                arg as Language
                @Suppress("UNCHECKED_CAST")
                val callback = callback as (Language) -> Any?
                callback(target as Language)
                return Unit
            }
            else -> {
                val event: KeyEvent = (arg as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
                // 67 is the delete (backspace) key code
                return if (event.keyCode == 67 && (callback as NoteTask).text.length == 0) {
                    val handler = target as Function0<*>
                    handler()
                    true
                } else false
            }
        }
    }
}
