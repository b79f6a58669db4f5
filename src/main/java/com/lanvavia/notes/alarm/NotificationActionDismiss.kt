package com.lanvavia.notes.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

/** The reminder notification's dismiss action: cancels the notification whose id it carries. */
class NotificationActionDismiss : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val id = intent.getIntExtra("_ID_", -1)
        if (id != -1) NotificationManagerCompat.from(context).cancel(id)
    }
}
