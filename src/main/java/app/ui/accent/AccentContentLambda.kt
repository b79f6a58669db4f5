package app.ui.accent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.google.android.gms.internal.measurement.E_2
import com.lanvavia.notes.ui.MainActivity
import com.lanvavia.notes.ui.widget.WidgetProviderActivity
import components.AppButtons
import drawing.DrawingControls
import drawing.ToolOptionsContent
import app.model.Note
import app.preferences.Loading
import app.preferences.PreferencesState
import app.preferences.Success
import notes.NoteCard
import notes.NoteRow
import tools.DrawingTool
import app.widget.WidgetHeaderContent

// Several composable lambdas share this class; [kind] selects which one runs.
class AccentContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    // The composable body as a (composer, changed) function, for ComposableLambda and Java callers.
    private val body: @Composable () -> Unit = { Content() }

    override fun invoke(o: Any?, o1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (body as (Any?, Any?) -> Any?).invoke(o, o1)
        return Unit
    }

    @Composable
    operator fun invoke() = Content()

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val content = second as (Any?, Any?) -> Any?
                CompositionLocalProvider(LocalTextSelectionColors provides (first as TextSelectionColors)) {
                    content(currentComposer, 0)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = (second as MutableState<PreferencesState>).value
                (first as MainActivity).noteListContent(state)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                AppButtons.textButton(first as String, second as () -> Unit)
            }
            3 -> {
                val drawingState = first as E_2
                @Suppress("UNCHECKED_CAST")
                DrawingControls.Toolbar(drawingState, second as () -> Unit)
                // The second argument is false only while the eraser is the current tool.
                Column {
                    AnimatedVisibility(drawingState.v().c != DrawingTool.ERASER) {
                        ToolOptionsContent(drawingState)()
                    }
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val state = (first as MutableState<PreferencesState>).value
                val accent: AppTheme
                // Loading falls back to YELLOW.
                if (state == Loading) {
                    accent = AppTheme.YELLOW
                } else {
                    accent = (state as Success).userData.accent
                }
                AccentChip(accent, false) {
                    WidgetHeaderContent(second as WidgetProviderActivity, 1)()
                }
            }
            5 -> {
                (first as NoteRow).Render(0, second as Note)
            }
            else -> {
                (first as NoteCard).Render(0, second as Note)
            }
        }
    }
}
