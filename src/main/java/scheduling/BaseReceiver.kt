package scheduling

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di2.ManualDependencyContainer
import com.lanvavia.notes.alarm.RebootReceiver

/**
 * Hilt-style base of RebootReceiver: on the first broadcast it fills the receiver's notes
 * repository and reminder scheduler from the app's component.
 */
abstract class BaseReceiver : BroadcastReceiver() {
    @Volatile
    private var injected = false

    private val lock = Any()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (injected || context == null) return
        synchronized(lock) {
            if (injected) return
            val component = ManualDependencyContainer.from(context)
            val receiver = this as RebootReceiver
            receiver.noteRepository = component.noteActions()
            receiver.alarmScheduler = component.settingsStore()
            injected = true
        }
    }
}
