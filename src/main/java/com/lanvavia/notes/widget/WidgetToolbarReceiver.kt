/*
 * Binds the toolbar widget's broadcasts to NoteGlanceWidget, which Glance then uses to draw and
 * update that widget.
 */
package com.lanvavia.notes.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget2.NoteGlanceWidget

/** Provider of the toolbar widget. */
class WidgetToolbarReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = NoteGlanceWidget()
}
