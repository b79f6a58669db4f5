/*
 * Collects the preferences flow from the activity's prefDataSource. Through onEach, each emitted
 * PreferencesState goes to a WidgetStateCollector bound to the given MutableState. The call
 * suspends until the flow completes, so it needs a long-lived coroutine.
 */
package app.widget

import androidx.compose.runtime.MutableState
import app.preferences.PreferencesState
import com.lanvavia.notes.ui.widget.WidgetProviderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Collects the preferences and hands each value to the widget mode state updater.
 */
class WidgetPreferenceLoader(
    private val activity: WidgetProviderActivity,
    private val state: MutableState<PreferencesState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = activity.prefDataSource.get().preferencesFlow
        @Suppress("UNCHECKED_CAST")
        preferences.onEach(WidgetStateCollector(state, null) as suspend (PreferencesState) -> Unit).collect()
    }
}
