package util

import android.content.Context
import android.content.Intent
import com.lanvavia.notes.ui.MainActivity

/**
 * An intent that starts the launcher afresh on the note [noteId] ("_extra_note_id_"), with
 * [fromReminder] as "_extra_note_locked_". The task is cleared, so the new stack is built from this
 * intent.
 */
fun noteIntent(context: Context, noteId: Long, fromReminder: Boolean): Intent =
    Intent(context, MainActivity::class.java)
        .putExtra("_extra_note_id_", noteId)
        .putExtra("_extra_note_locked_", fromReminder)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
