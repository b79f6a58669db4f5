package app.widget2

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.action.Action
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import app.di2.ManualDependencyContainer
import app.model.Note
import app.widget.theme.WidgetTheme
import com.lanvavia.notes.ui.MainActivity
import com.lanvavia.notes.ui.widget.WidgetProviderActivity

/** Opens the note in the app. */
fun noteClickAction(note: Note): Action = actionStartActivity<MainActivity>(
    actionParametersOf(
        ActionParameters.Key<Long>("_extra_note_id_") to note.id,
        ActionParameters.Key<Boolean>("_extra_note_locked_") to note.isLocked,
    )
)

/** Opens the note picker for a widget that has no note yet. */
fun widgetClickAction(appWidgetId: Int): Action = actionStartActivity<WidgetProviderActivity>(
    actionParametersOf(ActionParameters.Key<Int>(AppWidgetManager.EXTRA_APPWIDGET_ID) to appWidgetId)
)

/**
 * A note widget: follows the note bound to the widget (noteIdKey in its Glance state) and draws it
 * with [Content]; a widget without a note, or whose note is gone or trashed, gets null.
 */
abstract class BaseWidgetContent : GlanceAppWidget() {
    @Composable
    abstract fun Content(appWidgetId: Int, note: Note?)

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val notes = ManualDependencyContainer.from(context).noteActions()
        provideContent {
            // A widget without a note id looks up -1, which matches no note.
            val noteId = currentState(noteIdKey) ?: -1L
            val note by remember(noteId) { notes.getNoteById(noteId) }.collectAsState(null)
            WidgetTheme.wrap(null) {
                // A trashed note is drawn as no note, as the compiled widget root does (SetPasswordLambda 2).
                Content(appWidgetId, note?.takeUnless { it.isTrash })
            }
        }
    }

    companion object {
        /** The note a widget shows, kept in the widget's Glance state. */
        @JvmField
        val noteIdKey = longPreferencesKey("note_id")

        /** The click action of a note's widget rows. */
        @JvmStatic
        fun keyFor(note: Note): Action = noteClickAction(note)
    }
}
