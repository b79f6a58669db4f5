package app.ads.base

import android.content.Context

/** The notification-permission check under the name the compiled callbacks call it by. */
object NotificationCallbacks {
    fun hasNotificationPermission(context: Context): Boolean = context.hasNotificationPermission()
}
