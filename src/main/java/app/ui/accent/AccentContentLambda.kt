/*
 * Packs seven composable bodies into one two-argument lambda class; kind picks the body, and first
 * and second carry its inputs. Each body casts o to the composer and returns early through N()
 * when o1's low two bits equal 2 and x() is true. Otherwise it reads state or captured objects,
 * calls one composable, and returns z_2.a.
 */
package app.ui.accent

import J9.z_2
import V.S0_2
import V.T0_2
import c0.D_2
import com.google.android.gms.internal.measurement.E_2
import com.lanvavia.notes.ui.MainActivity
import com.lanvavia.notes.ui.widget.WidgetProviderActivity
import components.AppButtons
import drawing.DrawingControls
import drawing.ToolOptionsContent
import app.model.Note
import notes.NoteCard
import notes.NoteRow
import state.Loaded
import state.Loading
import state.UiState
import tools.DrawingTool
import u.u_2
import widgets.WidgetContentLambda
import app.compiled.*
import uistate.settings

/** The state holders the lambdas read, of any value type. */
private typealias t0_2 = androidx.compose.runtime.MutableState<*>

// Several composable lambdas share this class; [kind] selects which one runs.
class AccentContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : W9.e_2<Any?, Any?, Any?> {

    /** Runs the lambda as a composable, for callers in source form. */
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // Passes 0, so o1's low two bits are 0 and the early return never applies on this path.
        invoke(androidx.compose.runtime.currentComposer, 0)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = z_2.a
        when (kind) {
            0 -> {
                val composer = o as c0.l
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as c0.m_2
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                D_2.a(T0_2.a_3.c(first as S0_2), second as Function2<*, *, *>, composer, 8)
                return unit
            }
            1 -> {
                val composer = o as c0.l
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as c0.m_2
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                // The value is read from the state holder on each run, and it must be a UiState or
                // the cast fails.
                val state = (second as t0_2).value as UiState
                (first as MainActivity).MainContent(state, composer, 0)
                return unit
            }
            2 -> {
                val composer = o as c0.l
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as c0.m_2
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                AppButtons.textButton(null, first as String, 0L, 0L, null, null, false, second as W9.a<Unit>, null, composer, 0, 765)
                return unit
            }
            3 -> {
                val composer = o as c0.l
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as c0.m_2
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                val drawingState = first as E_2
                DrawingControls.Toolbar(drawingState, second as W9.a<Unit>, composer, 0)
                // The second argument is true unless drawingState.v().c is DrawingTool.ERASER.
                // ToolOptionsContent is wrapped through k0.h_2.c under the key -739237482.
                u_2.b(
                    E.l.a,
                    drawingState.v().c != DrawingTool.ERASER,
                    null,
                    null,
                    null,
                    null,
                    k0.h_2.c(-739237482, ToolOptionsContent(drawingState), composer),
                    composer,
                    1572864
                )
                return unit
            }
            4 -> {
                val composer = o as c0.l
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as c0.m_2
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                val state = (first as t0_2).value as UiState
                val accent: AppTheme
                // Loading maps to AppTheme.YELLOW and Loaded to its settings' accent; any other
                // UiState throws F5.k().
                if (state == Loading) {
                    accent = AppTheme.YELLOW
                } else {
                    if (state !is Loaded) {
                        throw F5.k()
                    }
                    accent = state.settings.accent
                }
                // changed 384 (0x180) skips AccentChip's content test but leaves bit 1 clear. The
                // false passed here is therefore replaced by isSystemInDarkTheme() whenever
                // AccentChip's body runs.
                AccentChip(
                    accent,
                    false,
                    k0.h_2.c(254058090, WidgetContentLambda(second as WidgetProviderActivity, 1), composer),
                    composer,
                    384
                )
                return unit
            }
            5 -> {
                val composer = o as c0.l
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as c0.m_2
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                (first as NoteRow).Render(0, second as Note, composer)
                return unit
            }
            else -> {
                val composer = o as c0.l
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as c0.m_2
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                (first as NoteCard).Render(0, second as Note, composer)
                return unit
            }
        }
    }
}
