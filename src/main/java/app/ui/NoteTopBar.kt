/*
 * Builds the note screen's top-bar actions and hands them, together with the capability flags, to
 * NoteOptionsMenu. Each callback is created inside remember, keyed on exactly the inputs it
 * captures, so the same action object is reused across recompositions and is rebuilt only when one
 * of those inputs changes. The share and print actions are built from the same note holder, rich
 * text, task and image inputs, while the file action is built from the exporter, the context and
 * three ToggleState objects.
 */
package app.ui

import app.backup2.MultiCaseAction
import app.model.ExportType
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent
import app.mail.ToggleState
import app.permission.PrintManagerHolder
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import app.ui.ViewModelState as NoteDetailViewModel
import app.model.NoteTask as TaskContent
import app.model.Media
import androidx.compose.foundation.text.input.TextFieldState as NoteHolder
import android.content.Context
import android.print.PrintManager
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPermissionsApi::class)
class NoteTopBar(
    private val viewModel: ToggleState,
    private val noteViewModel: NoteDetailViewModel,
    private val canArchive: Boolean,
    private val canDelete: Boolean,
    private val canShare: Boolean,
    private val canPrint: Boolean,
    private val canEdit: Boolean,
    private val noteHolder: NoteHolder,
    private val note: NoteContent,
    private val tasks: List<TaskContent>,
    private val images: List<Media>,
    private val context: Context,
    private val attachments: List<Media>,
    private val exportType: ExportType,
    private val scope: CoroutineScope,
    private val backgroundColor: Long,
    private val textColor: Long,
    private val printManager: PrintManager?,
    private val exporter: PrintManagerHolder,
    private val onArchive: ToggleState,
    private val onDelete: ToggleState,
    private val onRestore: ToggleState,
    private val onBack: () -> Unit,
    private val onMore: () -> Unit
): @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(
        rowScope: RowScope
    ) {

        // These are bound references to the view models' methods; keying on the instance means a
        // replaced view model yields a fresh reference rather than one still bound to the old
        // object.
        val onShowDeleteConfirm = remember ( viewModel ) {
             viewModel::show
        }

        val onToggleArchive =  remember ( noteViewModel ) {
            noteViewModel::toggleArchiveAndFinish
        }

        // Attachments reach the share launcher as its separate imageList argument, where they are
        // appended to the images; the print action does not take them, so they are absent from its
        // keys.
        val onShare =  remember (
            noteHolder,
            note,
            tasks,
            images,
            context,
            attachments,
            exportType,
            scope
        ) {
        ShareNoteLauncher(
                noteHolder,
                note,
                tasks,
                images,
                context,
                attachments,
                exportType,
                scope
        )
        }

        // The colors and the nullable print manager are keys because the print action captures
        // them when it is built; without them a color change would leave an action printing with
        // stale colors.
        val onPrint = remember (
            noteHolder,
            note,
            tasks,
            images,
            context,
            exportType,
            backgroundColor,
            textColor,
            printManager
        ) {
            PrintNoteAction(
                    noteHolder,
                    note,
                    tasks,
                    images,
                    context,
                    exportType,
                    backgroundColor,
                    textColor,
                    printManager
            )
        }

        val onFile = remember (
            exporter,
            context,
            onArchive,
            onDelete,
            onRestore
        ) {
            MultiCaseAction(
                    exporter ,
                    context ,
                    onArchive ,
                    onDelete ,
                    onRestore
            )
        }

        NoteOptionsMenu(
            canArchive = canArchive,
            canDelete = canDelete,
            canShare = canShare,
            canPrint = canPrint,
            canEdit = canEdit,
            onBack = onBack,
            onEnterDeleteMode = onShowDeleteConfirm,
            onToggleArchive = onToggleArchive,
            onShare = onShare,
            onPrint = onPrint,
            onFile = onFile,
            onMore = onMore
        )

    }
}
