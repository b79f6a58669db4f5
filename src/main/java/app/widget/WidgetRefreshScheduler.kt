package app.widget

import android.content.Context
import app.config.AppConfig
import app.widget2.WidgetUtils

/**
 * Updates the existing widget with the picked note, or requests pinning a new widget when there is no widget id.
 */
class WidgetRefreshScheduler(
    private val activity: NotePickerEntry,
    private val context: Context,
    private val onWidgetPinRequested: () -> Unit
) : suspend (Long) -> Unit {

    override suspend fun invoke(value: Long) {
        val widgetId = activity.widgetId
        // Without a widget id, a new widget is requested only when pinning is supported and a note
        // type is set. Otherwise nothing happens.
        if (widgetId == null) {
            if (AppConfig.pinWidgetSupported) {
                val noteType = activity.noteType
                if (noteType != null) {
                    WidgetUtils.requestPinWidget(context, noteType, value)
                }
            }
        } else {
            WidgetUtils.refreshWidget(context, widgetId, value)
            // The callback runs only after an existing widget is refreshed, never after a pin
            // request.
            onWidgetPinRequested()
        }
    }
}
