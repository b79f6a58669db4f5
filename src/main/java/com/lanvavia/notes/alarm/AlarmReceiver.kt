/*
 * Turns a reminder alarm broadcast into a notification. It reads the message and note id from the
 * extras and, on API 26+, builds a high-importance "Task_Reminder" channel. Tapping the
 * notification opens MainActivity for that note, and its action button sends a dismiss broadcast
 * carrying the notification id. The notification is posted only when canPostNotifications allows
 * it, either through the side channel or through the system manager. Exceptions thrown while
 * building or posting are caught and printed, so they do not escape onReceive.
 */
package com.lanvavia.notes.alarm

import androidx.core.app.NotificationCompat.Action as i_2
import com.lanvavia.notes.alarm.NotificationShims.Builder as j_2
import com.lanvavia.notes.alarm.NotificationShims.Channels as k
import com.lanvavia.notes.alarm.NotificationShims.NotifyTask as n_2
import com.lanvavia.notes.alarm.NotificationShims.SideChannel as q_2
import com.lanvavia.notes.alarm.NotificationShims.Manager as r_2
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lanvavia.notes.R
import com.lanvavia.notes.ui.MainActivity
import kotlin.random.Random
import util.canPostNotifications
import com.lanvavia.notes.alarm.NotificationShims.Log as a

class AlarmReceiver: BroadcastReceiver() {
    private val SCHEDULER = "AlarmScheduler"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        // A missing message stops processing silently. The id defaults to -1 and any negative id
        // counts as missing, so an absent "extra_id" gives -1, then null, then a return.
        val message = intent.getStringExtra("extra_message") ?: return
        val noteId = intent.getLongExtra("extra_id", -1L).let { if (it < 0) null else it } ?: return
        val logger = a.a
        logger.y(SCHEDULER)
        logger.j("AlarmReceiver, notifyReminder")
        try {
            val notificationManager = r_2(context).a
            // Each reminder gets its own random id, so a new notification does not replace an
            // earlier one. The same id is reused in the dismiss intent and as its request code.
            val notificationId = java.lang.Math.abs(Random.nextInt()) // random notification ID
            val sdkInt = Build.VERSION.SDK_INT
            // Notification channels exist only from API 26, so the channel is built only there.
            if (sdkInt >= 26) {
                val channel = NotificationChannel("Task_Reminder", context.getString(R.string.reminders), NotificationManager.IMPORTANCE_HIGH)
                if (sdkInt >= 26) {
                    k.b(notificationManager, channel)
                }
            }

            // Using the note id as the request code gives each note its own PendingIntent.
            // FLAG_UPDATE_CURRENT refreshes the extras when the same note fires again.
            val pendingIntentMain = PendingIntent.getActivity(
                context,
                noteId.toInt(),
                Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("_extra_note_id_", noteId)
                    putExtra("_extra_note_locked_", true)
                },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // The notification id is sent under "_ID_". Because the same id is also the request
            // code, each notification's dismiss PendingIntent stays distinct.
            val cancelNotificationIntent = Intent(context, NotificationActionDismiss::class.java)
            cancelNotificationIntent.putExtra("_ID_", notificationId)
            val pendingIntentDelete = PendingIntent.getBroadcast(context, notificationId, cancelNotificationIntent, PendingIntent.FLAG_IMMUTABLE)

            val notificationBuilder = j_2(context, "Task_Reminder")
            notificationBuilder.e = j_2.b(message)
            notificationBuilder.g = pendingIntentMain
            val baseNotification = notificationBuilder.o
            baseNotification.icon = R.drawable.ic_noti
            notificationBuilder.h = 1
            notificationBuilder.p = false
            // The auto-cancel bit is ORed into the existing flags, so flags set earlier by the
            // builder are kept.
            baseNotification.flags = baseNotification.flags or Notification.FLAG_AUTO_CANCEL
            notificationBuilder.b.add(i_2(0, context.getString(R.string.noti_dismiss), pendingIntentDelete))
            val notification = notificationBuilder.a()

            // When this check is false, the built notification is dropped and nothing is shown.
            if (canPostNotifications(context)) {
                val extras = notification.extras
                // The path is chosen by a boolean in the notification extras. The side-channel
                // path sends the task as a handler message and then cancels any system
                // notification that has this id.
                if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                    // Delivered through the side channel instead of the system manager
                    val task = n_2(context.packageName, notificationId, notification)
                    // The lock makes the shared instance get created only once, from the
                    // application context, even when receivers run concurrently.
                    synchronized(r_2.e) {
                        if (r_2.f == null) {
                            r_2.f = q_2(context.applicationContext)
                        }
                        r_2.f.b.obtainMessage(0, task).sendToTarget()
                    }
                    notificationManager.cancel(null, notificationId)
                } else {
                    notificationManager.notify(null, notificationId, notification)
                }
            }
        } catch (e: Exception) {
            // Failures are logged under a separate tag from the normal "AlarmScheduler" one.
            val errorLogger = a.a
            errorLogger.y("NotificationSender")
            errorLogger.l(e)
            e.printStackTrace()
        }
    }
}
