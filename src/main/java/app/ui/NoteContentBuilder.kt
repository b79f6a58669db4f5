/*
 * Fills a lazy list with the note editor's rows in a fixed order: images, title, date header, then
 * either a checklist with an optional add button or a rich-text content field, and finally the
 * audio recordings. Each fixed row uses one NoteSection value as both key and content type, so
 * Compose can keep that row's state and reuse its composition across changes. The checklist and
 * audio rows take their keys from TaskKeySelector and FunctionSwitch instead. Callbacks are built
 * on each invoke call as function objects from the constructor values and passed to the row
 * composables. Both FocusStateUpdater instances write the same titleFocusState, so focusing the
 * title or a task switches one shared section state.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.audio.AudioPlayer
import app.audio.Paths
import app.mail.ToggleState
import app.ui.NoteAudioCallback
import app.ui.ViewRole as NoteSection
import androidx.compose.foundation.text.input.TextFieldState
import app.backup2.ClickAction
import app.editor.TaskClickAction
import app.editor.TaskKeySelector
import app.backup2.TaskRunner
import app.media.MediaController
import app.model.ExportType
import app.model.NoteTask as Task
import app.backup2.MultiCaseAction
import kotlinx.datetime.Instant
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SnackbarHostState as J6_2

class NoteContentBuilder(
    private val images: List<String>,
    private val onImageClick: (String) -> Unit,
    private val isDownloadingMedia: (String) -> Boolean,
    private val title: TextFieldState,
    private val readOnly: Boolean,
    private val onEnableEditing: () -> Unit,
    private val dateCreated: Instant,
    private val dateModified: Instant,
    private val showUpdatedDate: Boolean,
    private val noteType: ExportType,
    private val showCreatedDate: Boolean,
    private val onShowReminderDialog: () -> Unit,
    private val viewModel: ViewModelState,
    private val taskList: List<Task>,
    private val focusedIndex: Int?,
    private val focusManager: FocusManager,
    private val reorderState: sh.calvin.reorderable.ReorderableLazyListState,
    private val onUpdateFocusedIndex: (Int?) -> Unit,
    private val contentState: com.mohamedrejeb.richeditor.model.RichTextState,
    private val focusRequester: FocusRequester,
    private val onFocusChange: (Boolean) -> Unit,
    private val audioPlayer: AudioPlayer,
    private val audios: List<Paths.AudioData>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val titleFocusState: MutableState<NoteSection?>,
    private val snackbarHost: J6_2,
    private val mediaController: MediaController,
    private val downloadManager: ToggleState,
    private val downloadingState: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    /**
     * Each call declares all rows again, and the callback objects below are created anew on each
     * call from the values this builder was constructed with.
     */
    override fun invoke(eval: LazyListScope) {
        with(eval) {
            // 1. Images
            item(key = NoteSection.IMAGE, contentType = NoteSection.IMAGE) {
                NoteImages(
                    images,
                    onImageClick,
                    isDownloadingMedia,
                    3,
                    false
                )
            }

            // This is passed to NoteTitleField as its next-action callback. It gets the note type,
            // task list, view model, focus-index setter and focus manager, and it decides inside
            // ClickAction where focus goes after the title.
            val onTitleNext = ClickAction(
                noteType = noteType,
                taskList = taskList,
                viewModel = viewModel,
                onUpdateFocusedIndex = onUpdateFocusedIndex,
                focusManager = focusManager
            )
            // callbackType 0 makes this updater select TITLE_FIELD. The checklist branch builds a
            // second updater with 1 for TASK_LIST.
            val updateFocusState = FocusStateUpdater(
                context = context,
                coroutineScope = coroutineScope,
                titleFocusState = titleFocusState,
                snackbarHost = snackbarHost,
                callbackType = 0
            )

            // 2. Title Field
            item(key = NoteSection.TITLE_FIELD , contentType = NoteSection.TITLE_FIELD) {
                NoteTitleField(
                    onEnableEditing,
                    onTitleNext,
                    title,
                    readOnly,
                    updateFocusState
                )
            }

            // 3. Date Header
            item(key = NoteSection.DATE_HEADER , contentType = NoteSection.DATE_HEADER) {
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
                // TASK notes get one row per task plus the add button and never a content field.
                // Every other note type gets only the content field.
                ExportType.TASK -> {
                    // These bound references to the view model are made once per call and shared
                    // by every task row, together with the whole taskList.
                    val updateTaskLambda = viewModel::updateTask
                    val deleteTaskLambda = viewModel::deleteTask
                    val insertTaskLambda = viewModel::addTask

                    // Every task row gets this same updater, so focusing any task selects the
                    // single TASK_LIST section rather than a section for each task.
                    val updateTaskListFocus = FocusStateUpdater(
                        context = context,
                        coroutineScope = coroutineScope,
                        titleFocusState = titleFocusState,
                        snackbarHost = snackbarHost,
                        callbackType = 1
                    )
                    // Every task row shares the TASK_LIST content type, so a row's composition can
                    // be reused for any other task. The key from TaskKeySelector lets a task keep
                    // its row state when its position changes.
                    items(taskList, key = TaskKeySelector(2), contentType = { NoteSection.TASK_LIST }) { task ->
                        TaskListItem(
                            task,
                            reorderState,
                            readOnly,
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
                    if (!readOnly) {
                        // The add button is emitted only while the note is editable, and it is
                        // always the last item of the checklist section.
                        val onAddTask = TaskClickAction(
                            viewModel = viewModel,
                            onUpdateFocusedIndex = onUpdateFocusedIndex,
                            taskList = taskList,
                            switchingField = 8
                        )
                        item(key = NoteSection.ADD_TASK_BTN , contentType = NoteSection.ADD_TASK_BTN) {
                            AddTaskButton(onAdd = onAddTask, isLast = true)
                        }
                    }
                }

                else -> {
                    // Content Field
                    item(key = NoteSection.CONTENT_FIELD , contentType = NoteSection.CONTENT_FIELD) {
                        // The content field gets the caller's focusRequester and onFocusChange
                        // instead of a FocusStateUpdater, so focusing it leaves titleFocusState as
                        // it is.
                        NoteContentField(
                            contentState,
                            readOnly,
                            onEnableEditing,
                            focusRequester,
                            onFocusChange
                        )
                    }
                }
            }

            // 5. Audio Section
            val audioPlayerCopy = audioPlayer
            // Both references are bound to the same player, so every audio row reads playing state
            // and progress from the one instance that the play and stop callbacks below also
            // drive.
            val isPlayingCallback = audioPlayerCopy::isPlaying
            val progressCallback = audioPlayerCopy::progressOf

            // The play/pause and stop callbacks share the player and the media controller.
            val onTogleAudioPlay =
                NoteAudioCallback(1, audioPlayerCopy, mediaController)
            val onStopAudioPlay =
                TaskRunner(12, audioPlayerCopy, mediaController)
            // Every delete resets the shared player before the view model deletes the media,
            // whichever recording is playing. The argument must be an app.model.Media because it
            // is cast before deletion.
            val onDeleteAudio = { audio: Any? -> audioPlayerCopy.reset(); viewModel.deleteMedia(audio as app.model.Media) }
            // Unlike the play and stop callbacks, the download callback gets the caller's
            // downloadingState instead of the media controller.
            val onDownloadAudio = NoteAudioCallback(
                7,
                audioPlayerCopy,
                downloadingState
            )

            // The key selector is cast to a function of Paths.AudioData, the type that this items
            // overload expects for audios.
            items(
                audios,
                key = FunctionSwitch(1) as (Paths.AudioData) -> Any,
                contentType = FunctionSwitch(2)
            ) { audio ->
                AudioListItem(
                    audio, isPlayingCallback, readOnly, progressCallback,
                    onTogleAudioPlay, onStopAudioPlay, onDeleteAudio, onDownloadAudio
                )
            }
        }
    }
}
