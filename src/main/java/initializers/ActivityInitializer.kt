package initializers

import android.app.Activity
import android.appwidget.AppWidgetManager

/** Reads a start value from the activity's intent; kind 10 is the widget id it was opened for. */
class ActivityInitializer(val kind: Int, val activity: Activity) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> activity.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        else -> null
    }
}
