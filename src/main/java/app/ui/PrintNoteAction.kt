/*
 * Exports the current note either as HTML sent to the system print service or as a PDF that is
 * then shared, chosen by the boolean passed at invocation. Both paths first reject a note whose
 * title, rich text, tasks and images are all empty, then fill a PdfDocumentBuilder with content
 * filtered by export type and with colors converted to hex strings. The HTML path reads its title,
 * text, tasks, images and colors back from that builder, so both outputs carry the same selection.
 */
package app.ui

import app.R
import app.ads.base.AppFlags
import app.pdf.PdfDocumentBuilder
import app.model.ExportType
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent
import androidx.compose.foundation.text.input.TextFieldState as NoteHolder
import app.model.NoteTask as TaskContent
import app.model.Media
import app.support.AppSupport
import android.content.Context
import android.os.Environment
import android.print.PrintManager
import android.text.TextUtils

class PrintNoteAction(
    private val noteHolder: NoteHolder,
    val note: NoteContent,
    val tasks: List<TaskContent>,
    val images: List<Media>,
    val context: Context,
    val exportType: ExportType,
    val backgroundColor: Long,
    val textColor: Long,
    val printManager: PrintManager?

): (Boolean) -> Unit {

    override fun invoke(
         viaExporter: Boolean
    ) {
        val title = noteHolder.current().title
            .toString()
        val vTasks = tasks
        val vImages = images
        if (title.isEmpty() && note.isEmpty() && vTasks.isEmpty() && vImages.isEmpty()) {
            ContextUtils.showToastRes(context, R.string.editor_canvas_empty)
            return
        }

        // Task export keeps the tasks and drops the text, while text export keeps the plain text
        // and drops the tasks; images pass through for either type. For example, a TEXT note with
        // two tasks prints no tasks.
        val sTasks = { if (exportType == ExportType.TASK) vTasks else emptyList() } ()
        val sImages = vImages
        val sText = { if (exportType == ExportType.TEXT) note.plainText() else "" } ()
        val activity = ContextUtils.findHostContext( context )

        // If no host context can be found from the given context, nothing is printed or shared and
        // the flag at the end is not set.
        if (activity != null) {
            val builder = PdfDocumentBuilder( activity ).apply {
                this.title = noteHolder.current().title.toString()
                this.text = sText
                this.tasks = sTasks
                this.images = sImages
                this.background = PdfDocumentBuilder.toHexColor( backgroundColor )
                println( "PDF_Builder, setBackgroundColor: $background" )
                this.foreground = PdfDocumentBuilder.toHexColor( textColor )
            }
            // On the print path with a null printManager no document is produced, yet the flag
            // below is still set.
            if (viaExporter) {
                if (printManager != null) {
                    // The title, task text and body text are HTML-escaped before insertion, and
                    // the title heading is left out when the title is empty; each image's value is
                    // joined in as it is.
                    val htmlDoc =
                        """
            <html>
             <head>
                <style>
                    img {
                       height: 100vh;
                       width: 100%;
                       object-fit: contain;
                       display: block;
                       margin: 0 auto;
                    }
                    body {
                        margin: 0; 
                        padding: 0; 
                        background: ${builder.background};
                        color: ${builder.foreground};
                        font-size: 180%;
                    }
                    div {
                        margin: 2rem; 
                    }
                </style>
            </head>
            <body>
                <div>
                ${builder.title.let { if(it.isEmpty()) "" else "<h1>${TextUtils.htmlEncode(it.toString())}</h1><br>" } }
                ${builder.tasks.let { if(it.isEmpty()) "" else it.joinToString("\n") { task -> TextUtils.htmlEncode(task.text) } }}
                ${TextUtils.htmlEncode(builder.text.toString())}
                </div>
                ${builder.images.let { if(it.isNotEmpty()) it.joinToString("\n") { image -> image.image } else "" }}
            </body>
            </html>
        """

                    try {
                        AppSupport(
                            context = activity
                        ).apply {
                            // baseUrl is set to a file URL of the external storage directory
                            // before printHtml is called with the document and the print manager.
                            val file = Environment.getExternalStorageDirectory()
                            baseUrl = "file://$file"
                            printHtml(
                                htmlDoc,
                                printManager
                            )
                        }
                    } catch (e: Exception) {
                        ContextUtils.showToastRes(activity, R.string.unable_to_perform_this_action)
                    }
                }
            } else {
                try {
                    builder.build { builder.share(it) }
                } catch (e: Exception) {
                    ContextUtils.showToastRes(builder.activity, R.string.unable_to_perform_this_action)
                }
            }

            AppFlags.isDialogShowing = true
        }
    }
}
