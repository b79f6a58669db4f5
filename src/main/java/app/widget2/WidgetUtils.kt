/*
 * Handles pinning and redrawing for the widgets. requestPinWidget maps a WidgetType to its
 * receiver, asks the launcher to pin it, and passes a broadcast to WidgetSuccessReceiver carrying
 * the note id and the type name. refreshWidget binds a note to one widget id by writing its state
 * first and then redrawing the class that owns the id. refreshAllWidgets redraws every instance of
 * both content classes.
 */
package app.widget2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.updateAll
import com.lanvavia.notes.widget.WidgetNoteReceiver
import com.lanvavia.notes.widget.WidgetNoteSmallReceiver
import com.lanvavia.notes.widget.WidgetSuccessReceiver
import com.lanvavia.notes.widget.WidgetToolbarReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object WidgetUtils {

    fun requestPinWidget(
        context: Context,
        widget: WidgetType,
        noteId: Long?
    ): Boolean {
        // The when must cover every WidgetType, so adding a type will not compile until it gets a
        // receiver here.
        val receiver = when (widget) {
            WidgetType.TOOLBAR -> WidgetToolbarReceiver::class.java
            WidgetType.NOTE -> WidgetNoteReceiver::class.java
            WidgetType.NOTE_SMALL -> WidgetNoteSmallReceiver::class.java
        }
        val manager = context.getSystemService(Context.APPWIDGET_SERVICE) as AppWidgetManager
        // Launchers that cannot pin widgets get false without any request being made.
        if (!manager.isRequestPinAppWidgetSupported) {
            return false
        }
        // Any exception is logged and turned into false. On success, the platform's result is
        // returned, and true only means the request was sent, not that the user pinned the widget.
        return runCatching {
            val provider = ComponentName(context, receiver)
            val intent = Intent(context, WidgetSuccessReceiver::class.java)
            intent.putExtra("extra_note_id", noteId)
            intent.putExtra("extra_widget_type", widget.name)
            // Mutable, so the system can add the id of the pinned widget to the callback
            manager.requestPinAppWidget(
                provider,
                null,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            )
        }.onFailure {
            Timber.tag("WidgetUtils").e(it)
        }.getOrDefault(false)
    }

    suspend fun refreshWidget(
        context: Context,
        widgetId: Int,
        noteId: Long
    ) {
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(widgetId)
        // The state is written first so that the view reads the new note id when it redraws.
        withContext(Dispatchers.IO, WidgetGlanceStateCoroutine(context, glanceId, noteId))
        // Only the widget class that owns this id redraws it.
        val manager = GlanceAppWidgetManager(context)
        // An id owned by neither class gets its state written but is not redrawn here.
        if (glanceId in manager.getGlanceIds(WidgetContentView::class.java)) WidgetContentView().update(context, glanceId)
        if (glanceId in manager.getGlanceIds(WidgetToolbarView::class.java)) WidgetToolbarView().update(context, glanceId)
    }

    suspend fun refreshAllWidgets(context: Context) {
        WidgetContentView().updateAll(context)
        WidgetToolbarView().updateAll(context)
    }
}
