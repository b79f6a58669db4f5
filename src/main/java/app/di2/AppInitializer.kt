/*
 * Refreshes all app widgets through WidgetUtils when invoked, and discards any exception the
 * refresh throws so the caller carries on.
 */
package app.di2

import com.lanvavia.notes.NoteApp
import kotlinx.coroutines.CoroutineScope
import app.widget2.WidgetUtils

/**
 * Refreshes the app widgets, ignoring any failure.
 */
public class AppInitializer(
    private val app: NoteApp
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            WidgetUtils.refreshAllWidgets(app)
        }
    }
}
