package app.pattern

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.currentState
import app.backup.NoteActions
import app.drawing.ui.isChecked
import app.model.Note
import app.notes.ui.VoiceNoteEntry
import app.notes.ui2.ActionButtonLambda
import app.widget.theme.WidgetTheme
import app.widget2.BaseWidgetContent
import com.lanvavia.notes.R
import kotlin.enums.EnumEntries

/** Composable content lambda; [variant] selects which content is rendered. */
class SetPasswordLambda : (Any?, Any?) -> Any? {
    /**
     * Field roles differ per variant: 0 builds the app bar, 1 the animated action button, 2
     * renders a widget, any other value builds the widget root.
     */
    val variant: Int
    val target: Any?
    val source: Any?
    val handler: Any?
    val payload: Any?

    constructor(items: EnumEntries<*>, onClick: () -> Any?, onChange: (Any?) -> Any?, visibleState: MutableState<Boolean>) {
        // Variant 1: target holds visibleState, source the items, handler onClick, payload
        // onChange.
        variant = 1
        target = visibleState
        source = items
        handler = onClick
        payload = onChange
    }

    // The composable body as a (composer, changed) function, for ComposableLambda callers.
    private val body: @Composable () -> Unit = { Content() }

    override fun invoke(o: Any?, o1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (body as (Any?, Any?) -> Any?).invoke(o, o1)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        when (variant) {
            0 -> {
                val title = stringResource(R.string.notifications_macro)
                val actions = NoteTopAppBarContent(source as State<Boolean>, target as MutableState<Boolean>, payload as SnapshotStateList<Any?>)
                VoiceNoteEntry(
                    text = title,
                    onNavigationClick = { (handler as () -> Any?)() },
                    actions = { (actions as (Any?, Any?, Any?) -> Any?)(this, androidx.compose.runtime.currentComposer, 0) },
                )
            }
            1 -> {
                val visibleState = target as MutableState<Boolean>
                // Content is shown while isChecked(visibleState) is false; enter and exit each
                // combine two transitions of duration 250.
                AnimatedVisibility(
                    !isChecked(visibleState),
                    enter = fadeIn(tween(250)) + slideInVertically(tween(250)),
                    exit = fadeOut(tween(250)) + slideOutVertically(tween(250)),
                ) {
                    ActionButtonLambda(source as EnumEntries<*>, handler as () -> Any?, payload as (Any?) -> Any?, visibleState)()
                }
            }
            2 -> {
                // A trashed note is rendered the same as no note.
                var note = (source as State<Note?>).value
                if (note == null || note.isTrash) {
                    note = null
                }
                val glanceId = target as GlanceId?
                if (glanceId !is AppWidgetId) {
                    throw IllegalArgumentException("This method only accepts App Widget Glance Id")
                }
                val appWidgetId = glanceId.appWidgetId
                (payload as BaseWidgetContent).render(appWidgetId, note)
            }
            else -> {
                val preferences = currentState<Preferences>()
                // A missing noteIdKey becomes -1, and that id is still passed to observeNote.
                val noteId = preferences[BaseWidgetContent.noteIdKey]
                val id = noteId ?: -1L
                // The observed note state is handed to the variant 2 lambda built below.
                val noteState = (handler as NoteActions).observeNote(id).collectAsState(null)
                WidgetTheme.wrap {
                    SetPasswordLambda(source as GlanceAppWidgetManager, target as GlanceId, payload as BaseWidgetContent, noteState)()
                }
            }
        }
    }

    @Composable
    operator fun invoke() = Content()

    /**
     * Used for variant 0 and the widget root variant; each argument lands in the field of the same
     * name.
     */
    constructor(handler: Any?, source: Any?, target: Any?, payload: Any?, variant: Int) {
        this.variant = variant
        this.handler = handler
        this.source = source
        this.target = target
        this.payload = payload
    }

    /**
     * Variant 2 later reads source as the note state and target as the glance id.
     */
    constructor(manager: GlanceAppWidgetManager, glanceId: GlanceId, widget: BaseWidgetContent, noteState: State<Note?>) {
        variant = 2
        handler = manager
        target = glanceId
        payload = widget
        source = noteState
    }
}
