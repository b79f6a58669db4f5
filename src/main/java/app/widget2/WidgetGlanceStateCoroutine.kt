/*
 * Writes noteId under noteIdKey into the widget's preferences-backed Glance state, keeping any
 * other entries, and returns the updated Preferences. The scope argument is not used.
 * refreshWidget runs it on the IO dispatcher before asking the view to redraw.
 */
package app.widget2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.widget2.BaseWidgetContent.Companion.noteIdKey
import kotlinx.coroutines.CoroutineScope

class WidgetGlanceStateCoroutine(
    private val context: Context,
    private val glanceId: GlanceId,
    private val noteId: Long
) : suspend (CoroutineScope) -> Preferences {

    // Stores the note shown by the widget in its Glance state
    override suspend fun invoke(scope: CoroutineScope): Preferences =
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply { this[noteIdKey] = noteId }
        }
}
