package app.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.model.Note
import com.lanvavia.notes.alarm.AlarmReceiver

/**
 * The reminder scheduler ("AlarmScheduler"): sets an alarm at a note's reminder time that
 * AlarmReceiver turns into a notification, and cancels it again.
 */
class SettingsStore(private val context: Context) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Sets the note's alarm; a note without a reminder time has none.
     */
    fun schedule(note: Note) {
        val time = note.reminderTime ?: return
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time.toEpochMilliseconds(), pendingIntent(note))
    }

    /**
     * Cancels the alarms of the notes.
     */
    fun cancel(notes: List<Note>) {
        notes.forEach { alarmManager.cancel(pendingIntent(it)) }
    }

    // One PendingIntent per note id, so scheduling again replaces the earlier alarm.
    private fun pendingIntent(note: Note): PendingIntent {
        val intent = Intent(context, AlarmReceiver::class.java)
            .putExtra("extra_message", note.title.ifEmpty { note.content })
            .putExtra("extra_id", note.id)
        return PendingIntent.getBroadcast(
            context,
            note.id.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
