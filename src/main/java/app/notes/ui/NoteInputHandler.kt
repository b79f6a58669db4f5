package app.notes.ui

import android.view.KeyEvent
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
                val packedPx = (arg as l1.r_2).a
                // Only the low 32 bits of the packed value are read as the width in pixels.
                val widthPx = (packedPx and 0xFFFFFFFFL).toInt()
                val valueDp = (callback as l1.d_2).L0(widthPx)
                val state = target as c0.t0_2
                val current = (state.value as l1.h_2).q
                // The state is written only when the value differs, so an equal measurement leaves
                // it untouched.
                if (!l1.h_2.a(valueDp, current)) {
                    state.value = l1.h_2(valueDp)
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
                val event: KeyEvent = (arg as F0.b_2).a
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
