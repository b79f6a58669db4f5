package com.lanvavia.notes.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import kotlinx.coroutines.CoroutineScope as B_2
import kotlinx.coroutines.launch

import app.widget2.WidgetUpdateCoroutine
import app.widget2.WidgetRefreshCoroutine

import app.di2.ManualDependencyContainer

class WidgetSuccessReceiver : BroadcastReceiver() {

    /**
     * Volatile so a thread that reads true also sees externalScope already assigned.
     */
    @Volatile var initialized = false
    lateinit var externalScope: B_2
    val lock = Any()

    // Injects the dependencies once, on the first broadcast.
    fun ensureInitialized(context: Context?, intent: Intent?) {
        if (initialized) return
        synchronized(lock) {
            // Checked again under the lock so two racing broadcasts inject only once.
            if (initialized) return
            externalScope = ManualDependencyContainer.from(context!!).appScopeProvider.get()
            initialized = true
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        ensureInitialized(context, intent)

        if (context == null || intent == null) return

        val noteId = intent.getLongExtra("extra_note_id", -1L)
        // 0 is AppWidgetManager's invalid id, so it is treated as absent.
        val widgetId = intent.getIntExtra("appWidgetId", 0).takeIf { it != 0 }
        // Only the presence of the extra matters, not its value.
        val isClosedNote = intent.hasExtra("extra_widget_type")

        // A missing note id defaults to -1 and skips the update.
        if (noteId >= 0 && widgetId != null) {
            externalScope.launch(block = WidgetUpdateCoroutine(context, widgetId, noteId))
        }

        if (isClosedNote) {
            externalScope.launch(block = WidgetRefreshCoroutine())
        }
    }
}
