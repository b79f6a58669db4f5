package app.ui.accent

import app.compiled.*

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.brush.BrushPalette as E_2
import com.lanvavia.notes.ui.MainActivity
import com.lanvavia.notes.ui.widget.WidgetProviderActivity
import components.AppButtons
import drawing.DrawingControls
import drawing.ToolOptionsContent
import app.model.Note
import notes.NoteCard
import notes.NoteRow
import app.preferences.Loading
import tools.DrawingTool
import app.widget.WidgetHeaderContent

import androidx.compose.foundation.text.selection.TextSelectionColors as S0_2
import app.preferences.PreferencesState as UiState
import app.preferences.Success as Loaded

/** The state holders the lambdas read, of any value type. */
private typealias t0_2 = MutableState<*>

// Several composable lambdas share this class; [kind] selects which one runs.
class AccentContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /** Runs the lambda as a composable, for callers in source form. */
    @Composable
    operator fun invoke() {
        invoke(currentComposer, 0)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val composer = o as Composer
                // Bits 0–1 of the changed flags equal 2 when no argument changed. If the composer
                // also allows skipping, the body is skipped. Every branch repeats this check.
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                @Suppress("UNCHECKED_CAST")
                composer.call { CompositionLocalProvider(LocalTextSelectionColors.c(first as S0_2), content = second as @Composable () -> Unit) }
                return unit
            }
            1 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                val state = (second as t0_2).value as UiState
                composer.call { (first as MainActivity).noteListContent(state) }
                return unit
            }
            2 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                @Suppress("UNCHECKED_CAST")
                AppButtons.textButton(null, first as String, 0L, 0L, null, null, false, second as () -> Unit, null, composer, 0, 765)
                return unit
            }
            3 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                val drawingState = first as E_2
                @Suppress("UNCHECKED_CAST")
                DrawingControls.Toolbar(drawingState, second as () -> Unit, composer, 0)
                // The second argument is false only while the eraser is the current tool.
                // ColumnScope's AnimatedVisibility (fade and expand/shrink vertically), outside any
                // Column node of its own.
                val toolOptions = composer.call { rememberComposableLambda(-739237482, true, ToolOptionsContent(drawingState)) }
                @Suppress("UNCHECKED_CAST")
                composer.call { with(LayoutScopes.column()) { AnimatedVisibility(
                    drawingState.v().c != DrawingTool.ERASER,
                    content = toolOptions as @Composable AnimatedVisibilityScope.() -> Unit
                ) } }
                return unit
            }
            4 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                val state = (first as t0_2).value as UiState
                val accent: AppTheme
                // Loading falls back to YELLOW. Any state that is neither Loading nor Loaded
                // throws.
                if (state == Loading) {
                    accent = AppTheme.YELLOW
                } else {
                    if (state !is Loaded) {
                        throw NoWhenBranchMatchedException()
                    }
                    accent = state.userData.accent
                }
                // 384 (0x180) fills the content slot of AccentChip's changed flags. AccentChip
                // then treats the lambda as unchanged instead of comparing it.
                AccentChip(
                    accent,
                    false,
                    composer.call { rememberComposableLambda(254058090, true, @Composable { WidgetHeaderContent(second as WidgetProviderActivity, 1)() }) },
                    composer,
                    384
                )
                return unit
            }
            5 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return unit
                    }
                }
                (first as NoteRow).Render(0, second as Note, composer)
                return unit
            }
            else -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer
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
