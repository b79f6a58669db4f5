/*
 * After a device boot or reboot, restores reminders. Boot-type actions launch an IO coroutine that
 * reads the note list once and passes each note with a recent or future reminder to
 * SettingsStore.schedule. Any other action is only logged. noteRepository and alarmScheduler must
 * be assigned before rescheduleReminders runs, and super.onReceive is called first.
 */
package com.lanvavia.notes.alarm

import android.content.Context
import android.content.Intent
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import app.backup.NoteActions
import scheduling.BaseReceiver
import app.settings.SettingsStore
import com.lanvavia.notes.alarm.NotificationShims.Log as a

class RebootReceiver: BaseReceiver() {
    lateinit var noteRepository: NoteActions

    lateinit var alarmScheduler: SettingsStore

    /**
     * launch returns immediately, so scheduling continues after onReceive has returned.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        val logger = a.a
        logger.y("RebootReceiver")
        logger.k("onReceive, ${intent?.action}")
        if (context != null && intent != null) {
            val action = intent.action
            when(action) {
                Intent.ACTION_LOCKED_BOOT_COMPLETED,
                Intent.ACTION_REBOOT,
                Intent.ACTION_BOOT_COMPLETED,
                "android.intent.action.QUICKBOOT_POWERON",
                "com.htc.intent.action.QUICKBOOT_POWERON" -> {
                    scope.launch {
                        rescheduleReminders()
                    }
                }
            }
        }
    }

    suspend fun rescheduleReminders() {
        try {
            // Only the first emission of the flow is used. If the flow completes without emitting,
            // the list is empty and nothing is scheduled.
            val notes = noteRepository.getNotes().firstOrNull() ?: emptyList()
            // Notes without a reminder are dropped. The two-minute grace keeps recently missed
            // reminders: a 10:00 reminder checked at 10:01 passes (10:00 > 9:59), but checked at
            // 10:03 it fails.
            val futureNotes = notes.filter { note ->
                note.reminderTime?.let {
                    it > Clock.System.now().minus(2.minutes)
                } ?: false
            }
            val scheduler = alarmScheduler
            futureNotes.forEach { note ->
                scheduler.schedule(note)
            }
            val logger = a.a
            logger.y("RebootReceiver")
            logger.k("schedule ${futureNotes.size} notes")
        } catch (e: Exception) {
            val logger = a.a
            logger.y("RebootReceiver")
            logger.l(e)
        }
    }
}
