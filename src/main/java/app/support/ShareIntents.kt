/*
 * ShareIntentBuilder collects a note's title, text, tasks, images and subject. ShareIntentHolder
 * reads them through target and context and turns them into one send intent shown in a chooser.
 * Both lateinit fields must be set before shareNote, or reading them throws.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ads.base.getFileUri
import app.model.ExportType
import app.model.Media
import app.model.NoteTask
import app.richtext.ContentMapper
import java.io.File

/** The parts of a note to share. */
class ShareIntentBuilder(val context: Context) {
    var title: String = ""
    var text: String = ""
    var tasks: List<NoteTask> = emptyList()
    var images: List<Media> = emptyList()
    var type: ExportType = ExportType.TEXT
    var subject: String = ""
}

/**
 * Starts the share: the title and the text (a checklist as "[✔] - task" lines) as text, the
 * attachments as streams.
 */
class ShareIntentHolder {
    lateinit var target: ShareIntentBuilder
    lateinit var context: Context
    var action: String = Intent.ACTION_SEND

    fun shareNote() {
        // Only the TASK type uses the task list. Otherwise the plain text is sent.
        val body = if (target.type == ExportType.TASK) target.tasks.joinToString("\n") { ContentMapper(2)(it) as String } else target.text
        val uris = ArrayList<Uri>(target.images.map { context.getFileUri(File(it.path)) })
        val intent = Intent(action).apply {
            putExtra(Intent.EXTRA_SUBJECT, target.subject)
            // Empty parts are dropped. For example, title "" and body "milk" give "milk", while
            // both present are joined by a blank line.
            putExtra(Intent.EXTRA_TEXT, listOf(target.title, body).filter { it.isNotEmpty() }.joinToString("\n\n"))
            when {
                // Several attachments go as a list extra with a wildcard type, since their types
                // may differ.
                uris.size > 1 -> { putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris); type = "*/*" }
                uris.size == 1 -> { putExtra(Intent.EXTRA_STREAM, uris[0]); type = target.images[0].mimeType }
                else -> type = "text/plain"
            }
            // Lets the receiving app read the file URIs.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // NEW_TASK lets the chooser start even when context is not an activity.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
