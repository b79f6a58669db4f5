package app.pattern

import W9.f_2
import androidx.compose.foundation.layout.B_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.g_2
import c0.R1_2
import c0.m_2
import c0.t0_2
import m0.C_2

/** Actions of the NoteTopAppBar: a reset button shown while both states are true. */
class NoteTopAppBarContent(
    val visibleState: R1_2,
    val enabledState: t0_2,
    val items: C_2,
) : f_2 {

    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as m_2).x()) {
            composer.N()
        } else if (visibleState.value as Boolean && enabledState.value as Boolean) {
            // Only the third padding value, 16, is passed; mask 11 leaves the other three at their
            // defaults.
            val modifier = B_2.k(g_2.a.q, 0.0f, 0.0f, 16.0f, 0.0f, 11)
            val composerImpl = composer as m_2
            composerImpl.U(-1763865297)
            var onClick = composerImpl.H()
            // Created only when nothing is remembered yet, so the handler stays bound to the items
            // given on first composition.
            if (onClick == Composer.Empty) {
                onClick = ResetClickHandler(items, 1)
                composerImpl.f0(onClick)
            }
            val onClickAction = onClick as () -> Any?
            composerImpl.p(false)
            PatternScreens.ResetButton(54, onClickAction, modifier, composerImpl)
        }
        return Unit
    }
}
