package com.lanvavia.notes.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget2.WidgetContentView

/** Provider of the note widget (the note's text or tasks). */
class WidgetNoteReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WidgetContentView()
}
