package app.ui

import app.R
import app.ads.base.AppFlags
import app.ads.base.showToastRes
import app.model.ExportType
import androidx.compose.foundation.text.input.TextFieldState
import app.model.Media
import app.model.NoteTask
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler for sharing the current note. NoteTopBar remembers it, so it keeps the inputs it
 * was built with until one of its keys changes.
 */
class ShareNoteLauncher(
    private val noteHolder: TextFieldState ,
    val note: NoteContent ,
    val tasks: List<NoteTask>,
    val images: List<Media>,
    val context: Context,
    val imageList: List<Media>,
    val exportType: ExportType,
    val scope: CoroutineScope

) : () -> Unit  {

    override fun invoke() {
        val title = noteHolder.text.toString()
        val content = note

        // Only the title, text, tasks and images are checked, so a note with attachments alone
        // still shows the empty toast.
        if (title.isEmpty() && content.annotatedString.isEmpty() && tasks.isEmpty() && images.isEmpty()) {
            context.showToastRes(R.string.editor_canvas_empty)
            return
        }
        val builder = ShareIntentBuilder( context = context ).apply {
            this.title = title
            text = content.annotatedString.text
            this.tasks = this@ShareNoteLauncher.tasks
            // Images and attachments are merged, so the action below counts both: one image plus
            // one attachment gives size 2 and SEND_MULTIPLE.
            this.images = this@ShareNoteLauncher.images + imageList
            this.type = exportType
            this.subject = title
        }
        // Several attachments need the multiple-item share action
        val state = ShareIntentHolder().apply {
            target = builder
            this.context = builder.context
            action = if (builder.images.size > 1) "android.intent.action.SEND_MULTIPLE" else "android.intent.action.SEND"
        }
        // The job is launched without waiting, so the dialog flag is set before sharing finishes.
        scope.launch { ShareNoteJob( state = state ).run() }
        AppFlags.isDialogShowing = true
    }
}
