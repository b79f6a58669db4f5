package com.lanvavia.notes.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.ads.base.hasNotificationPermission
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lanvavia.notes.R
import com.lanvavia.notes.ui.MainActivity
import kotlin.random.Random
import timber.log.Timber

class AlarmReceiver: BroadcastReceiver() {
    private val SCHEDULER = "AlarmScheduler"

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        val message = intent.getStringExtra("extra_message") ?: return
        // A missing or negative id (the default is -1) drops the reminder without notifying.
        val noteId = intent.getLongExtra("extra_id", -1L).let { if (it < 0) null else it } ?: return
        val logger = Timber
        logger.tag(SCHEDULER)
        logger.d("AlarmReceiver, notifyReminder")
        try {
            val notificationManager = NotificationManagerCompat.from(context)
            // abs leaves Int.MIN_VALUE negative, so the ID is non-negative in every other case.
            val notificationId = java.lang.Math.abs(Random.nextInt()) // random notification ID
            val sdkInt = Build.VERSION.SDK_INT
            // Notification channels exist only from API 26, so channel setup is skipped on older
            // versions.
            if (sdkInt >= 26) {
                val channel = NotificationChannel("Task_Reminder", context.getString(R.string.reminders), NotificationManager.IMPORTANCE_HIGH)
                if (sdkInt >= 26) {
                    notificationManager.createNotificationChannel(channel)
                }
            }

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

            val cancelNotificationIntent = Intent(context, NotificationActionDismiss::class.java)
            cancelNotificationIntent.putExtra("_ID_", notificationId)
            // The request code is notificationId, so each notification gets its own dismiss
            // PendingIntent carrying its own "_ID_".
            val pendingIntentDelete = PendingIntent.getBroadcast(context, notificationId, cancelNotificationIntent, PendingIntent.FLAG_IMMUTABLE)

            val notificationBuilder = NotificationCompat.Builder(context, "Task_Reminder")
            notificationBuilder.setContentText(message)
            notificationBuilder.setContentIntent(pendingIntentMain)
            notificationBuilder.setSmallIcon(R.drawable.ic_noti)
            notificationBuilder.setPriority(1)
            notificationBuilder.setLocalOnly(false)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.addAction(0, context.getString(R.string.noti_dismiss), pendingIntentDelete)
            val notification = notificationBuilder.build()

            // Without notification permission, the built notification is dropped silently.
            if (context.hasNotificationPermission()) {
                val extras = notification.extras
                if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                    // Delivered through the side channel instead of the system manager
                    notificationManager.notify(null, notificationId, notification)
                    // On the side-channel path the task is queued first, then any system-manager
                    // copy with this ID is cancelled.
                    notificationManager.cancel(null, notificationId)
                } else {
                    notificationManager.notify(null, notificationId, notification)
                }
            }
        } catch (e: Exception) {
            val errorLogger = Timber
            errorLogger.tag("NotificationSender")
            errorLogger.e(e)
            e.printStackTrace()
        }
    }
}
