package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.audio.AudioPlayer
import app.mail.ToggleState
import app.backup2.MultiFunction2
import app.backup2.TaskRunner
import analytics.AnalyticsHelper
import app.model.ExportType
import app.model.Media
import app.model.NoteTask
import com.mohamedrejeb.richeditor.model.RichTextState
import sh.calvin.reorderable.ReorderableLazyListState
import app.backup2.MultiCaseAction
import kotlinx.datetime.Instant
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the note's lazy list in a fixed order: images, title, date header, then either task rows
 * or the content field, then audio rows. Each fixed section is keyed by its ViewRole value, and
 * every key must be distinct within one list or Compose rejects the list.
 */
class NoteContentBuilder(
    private val images: List<String>,
    private val onImageClick: (String) -> Unit,
    private val isDownloadingMedia: (String) -> Boolean,
    private val title: TextFieldState,
    private val isEditable: Boolean,
    private val onEnableEditing: () -> Unit,
    private val dateCreated: Instant,
    private val dateModified: Instant,
    private val showUpdatedDate: Boolean,
    private val noteType: ExportType,
    private val showCreatedDate: Boolean,
    private val onShowReminderDialog: () -> Unit,
    private val viewModel: ViewModelState,
    private val taskList: List<NoteTask>,
    private val focusedIndex: Int?,
    private val focusManager: FocusManager,
    private val reorderState: ReorderableLazyListState,
    private val onUpdateFocusedIndex: (Int?) -> Unit,
    private val contentState: RichTextState,
    private val focusRequester: FocusRequester,
    private val onFocusChange: (Boolean) -> Unit,
    private val audioPlayer: AudioPlayer,
    private val audios: List<Media>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val titleFocusState: MutableState<ViewRole?>,
    private val snackbarHost: SnackbarHostState,
    private val mediaController: AnalyticsHelper,
    private val downloadManager: ToggleState,
    private val downloadingState: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(eval: LazyListScope) {
        with(eval) {
            // 1. Images
            item(key = ViewRole.IMAGE, contentType = ViewRole.IMAGE) {
                NoteImages(
                    images,
                    onImageClick,
                    isDownloadingMedia,
                    3,
                    false
                )
            }

            // These callbacks are created once per build and shared with the item, rather than
            // rebuilt inside the item's composable content.
            val onTitleNext: () -> Unit = {
                // Next from the title goes to the first task of a checklist, adding one when the
                // list is empty, and otherwise moves focus down to the text.
                if (noteType == ExportType.TASK) {
                    onUpdateFocusedIndex(if (taskList.isEmpty()) viewModel.addTask(-1) else 0)
                } else {
                    focusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Down)
                }
            }
            // callbackType 0 takes the title branch of FocusStateUpdater.
            val updateFocusState = FocusStateUpdater(
                context = context,
                coroutineScope = coroutineScope,
                titleFocusState = titleFocusState,
                snackbarHost = snackbarHost,
                callbackType = 0
            )

            // 2. Title Field
            item(key = ViewRole.TITLE_FIELD , contentType = ViewRole.TITLE_FIELD) {
                NoteTitleField(
                    onEnableEditing,
                    onTitleNext,
                    title,
                    isEditable,
                    updateFocusState
                )
            }

            // 3. Date Header
            item(key = ViewRole.DATE_HEADER , contentType = ViewRole.DATE_HEADER) {
                NoteDateHeader(
                    dateCreated,
                    showCreatedDate,
                    dateModified,
                    showUpdatedDate,
                    onShowReminderDialog,
                    noteType
                )
            }

            // 4. Content & Checklist
            when (noteType) {
                // Only TASK notes get one row per task; every other ExportType falls through to
                // the single content field.
                ExportType.TASK -> {
                    // Bound references fix the current viewModel, so every task row calls the same
                    // instance.
                    val updateTaskLambda = viewModel::updateTask
                    val deleteTaskLambda = viewModel::deleteTask
                    val insertTaskLambda = viewModel::addTask

                    // callbackType 1 takes the task-list branch, so focusing a task row moves
                    // titleFocusState to TASK_LIST.
                    val updateTaskListFocus = FocusStateUpdater(
                        context = context,
                        coroutineScope = coroutineScope,
                        titleFocusState = titleFocusState,
                        snackbarHost = snackbarHost,
                        callbackType = 1
                    )
                    // Keying rows by task keeps each row's composition state with its task when
                    // tasks are added, removed or reordered. The selector's keys must not clash
                    // with the ViewRole keys used above.
                    itemsIndexed(taskList, key = { index, task -> MultiFunction2(2)(index, task)!! }, contentType = { _, _ -> ViewRole.TASK_LIST }) { _, task ->
                        TaskListItem(
                            task,
                            reorderState,
                            isEditable,
                            focusedIndex,
                            onUpdateFocusedIndex,
                            updateTaskLambda,
                            deleteTaskLambda,
                            taskList,
                            insertTaskLambda,
                            focusManager,
                            onEnableEditing,
                            updateTaskListFocus
                        )
                    }

                    // Add Button for Checklist
                    if (!isEditable) {
                        // The add button is emitted only when isEditable is false, and it is
                        // always the last item of the checklist section.
                        val onAddTask = { onUpdateFocusedIndex(viewModel.addTask(taskList.lastIndex)) }
                        item(key = ViewRole.ADD_TASK_BTN , contentType = ViewRole.ADD_TASK_BTN) {
                            AddTaskButton(onAdd = onAddTask, isLast = true)
                        }
                    }
                }

                else -> {
                    // Content Field
                    item(key = ViewRole.CONTENT_FIELD , contentType = ViewRole.CONTENT_FIELD) {
                        NoteContentField(
                            contentState,
                            isEditable,
                            onEnableEditing,
                            focusRequester,
                            onFocusChange
                        )
                    }
                }
            }

            // 5. Audio Section
            val audioPlayerCopy = audioPlayer
            // Both references are bound to the player captured above, so the rows read playing
            // state and progress from the same player that play and stop act on.
            val isPlayingCallback = { path: String -> audioPlayerCopy.getState()?.let { it.path == path && it.isPlaying } == true }
            val progressCallback = { path: String -> audioPlayerCopy.getState()?.takeIf { it.path == path }?.position ?: 0 }

            val onTogleAudioPlay =
                NoteAudioCallback(1, audioPlayerCopy, mediaController)
            val onStopAudioPlay =
                TaskRunner(12, audioPlayerCopy, mediaController)
            val onDeleteAudio = { audio: Any? -> audioPlayerCopy.reset(); viewModel.deleteMedia(audio as Media) }
            val onDownloadAudio = { _: Any? -> downloadingState.value = downloadManager.getState() }

            // Audio rows get their own key and content type selectors, so composition slots are
            // reused only among audio rows.
            items(
                audios,
                key = FunctionSwitch(1) as (Media) -> Any,
                contentType = FunctionSwitch(2)
            ) { audio ->
                AudioListItem(
                    audio, isPlayingCallback, isEditable, progressCallback,
                    onTogleAudioPlay, onStopAudioPlay, onDeleteAudio, onDownloadAudio
                )
            }
        }
    }
}
