package app.pattern

import app.compiled.*

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.runtime.Composer as m_2

/**
 * The compiled-form lambdas of this package name the state holders they only read R1_2 and t0_2
 * (any value type), and the pattern's entry list C_2.
 */
internal typealias R1_2 = State<*>
internal typealias t0_2 = State<*>
internal typealias C_2 = SnapshotStateList<Any?>

/** Actions of the NoteTopAppBar: a reset button shown while both states are true. */
class NoteTopAppBarContent(
    val visibleState: R1_2,
    val enabledState: t0_2,
    val items: C_2,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as m_2).x()) {
            composer.N()
        } else if (visibleState.value as Boolean && enabledState.value as Boolean) {
            // Only the third padding value, 16, is passed; mask 11 leaves the other three at their
            // defaults.
            val modifier = Modifier.padding(end = 16.0f.dp)
            val composerImpl = composer as m_2
            composerImpl.U(-1763865297)
            var onClick = composerImpl.H()
            // Created only when nothing is remembered yet, so the handler stays bound to the items
            // given on first composition.
            if (onClick == Composer.Empty) {
                onClick = ResetClickHandler(items, 1)
                composerImpl.f0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickAction = onClick as () -> Any?
            composerImpl.p(false)
            composerImpl.call { ResetButton(modifier) { onClickAction() } }
        }
        return Unit
    }
}
