package com.lanvavia.notes.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget2.WidgetToolbarView

/** Provider of the small note widget (the note's title). */
class WidgetNoteSmallReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = WidgetToolbarView()
}
