/*
 * Checks that the note has some content, packs its title, text, tasks and images into a
 * ShareIntentBuilder, and starts the share through a ShareIntentHolder on the given coroutine
 * scope.
 */
package app.ui

import app.R
import app.ads.base.AppFlags
import app.model.ExportType
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent
import androidx.compose.foundation.text.input.TextFieldState as NoteHolder
import app.model.NoteTask as TaskContent
import app.model.Media
import app.support.ShareIntentBuilder
import app.support.ShareIntentHolder
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShareNoteLauncher(
    private val noteHolder: NoteHolder ,
    val note: NoteContent ,
    val tasks: List<TaskContent>,
    val images: List<Media>,
    val context: Context,
    val imageList: List<Media>,
    val exportType: ExportType,
    val scope: CoroutineScope

) : () -> Unit  {

    override fun invoke() {
        val title = noteHolder.current().title.toString()
        val content = note

        if (title.isEmpty() && content.isEmpty() && tasks.isEmpty() && images.isEmpty()) {
            ContextUtils.showToastRes(context, R.string.editor_canvas_empty)
            return
        }
        // The title serves as both the shared title and the subject, and attachments from
        // imageList are appended after the note's own images; tasks are passed whatever the export
        // type, which goes to the builder unchanged.
        val builder = ShareIntentBuilder( context = context ).apply {
            this.title = title
            text = content.content().toString()
            this.tasks = this@ShareNoteLauncher.tasks
            this.images = this@ShareNoteLauncher.images + imageList
            this.type = exportType
            this.subject = title
        }
        // Several attachments need the multiple-item share action
        val state = ShareIntentHolder().apply {
            target = builder
            this.context = builder.context
            // For example, one image plus one attachment gives a size of 2 and selects the
            // multiple-item action.
            action = if (builder.images.size > 1) "android.intent.action.SEND_MULTIPLE" else "android.intent.action.SEND"
        }
        // The launch is not awaited, so the flag is set before the share work on the IO dispatcher
        // finishes.
        scope.launch { ShareNoteJob( state = state ).run() }
        AppFlags.isDialogShowing = true
    }
}
