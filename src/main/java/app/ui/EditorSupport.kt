package app.ui

import app.compiled.call
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ads.base.findHostContext
import app.ads.base.getFileUri
import app.ads.base.logEvent
import app.ads.base.showToastRes
import app.backup.BackupManager
import app.backup.NoteActions
import app.model.BackupPreference
import app.model.ExportType
import app.model.ImageState
import app.model.Media
import app.model.Note
import app.model.NoteTask
import app.preferences.PreferencesState
import app.preferences.Success
import app.settings.SettingsStore
import com.mohamedrejeb.richeditor.model.RichTextState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

// The editor's view model, note and repository under the names its tasks and coroutines read them
// by, joined to the members that hold them.

/** Save states under the event names the coroutines use. */
object NoteEvent {
    val PendingSyncMarker: PendingSyncState = PendingSyncState.Saving
    val IdleMarker: PendingSyncState = PendingSyncState.Editing
    val SavedMarker: PendingSyncState = PendingSyncState.Saved
}

val EditorIdle: PendingSyncState get() = PendingSyncState.Editing
val EditorLoading: PendingSyncState get() = PendingSyncState.Saving
val EditorDeleting: PendingSyncState get() = PendingSyncState.Saving
val EditorDeleted: PendingSyncState get() = PendingSyncState.Saved

/** The editor view model's supertypes. */
interface NoteEditor : NoteEditorMarker

interface BackupTrigger {
    fun requestAutoBackup()
}

fun ViewModelState.setState(state: PendingSyncState) = updateState(state)

var ViewModelState.currentNote: Note?
    get() = note
    set(value) {
        note = value
    }

var ViewModelState.lastNoteId: Long
    get() = noteId
    set(value) {
        noteId = value
    }

val ViewModelState.noteRepository: NoteActions get() = repository
val ViewModelState.reminder: MutableState<Instant?> get() = reminderTime
val ViewModelState.category: MutableState<ImageState> get() = color
val ViewModelState.content: RichTextState get() = editorState
val ViewModelState.labels get() = checklistItems
val ViewModelState.tasks get() = checklistItems
val ViewModelState.editor: RichTextState get() = editorState
val ViewModelState.audios get() = links
val ViewModelState.pendingMedia get() = images
val ViewModelState.mediaRepo get() = mediaRepository
val ViewModelState.noteStore: SettingsStore get() = fileStore
val ViewModelState.isReminderExpired: MutableState<Boolean> get() = isReminderCleared

fun ViewModelState.isModified(note: Note): Boolean = hasChanges(note)

fun ViewModelState.onMediaAdded() {
    isDirty.value = true
}

fun ViewModelState.refresh() = autoSave()

fun NoteActions.getNote(id: Long): Flow<Note?> = getNoteById(id)

/** Schedules the note's reminder. */
fun SettingsStore.save(note: Note) = schedule(note)

val BackupManager.backupStatus get() = status
val BackupManager.settings get() = backupState
val BackupPreference.isAutoBackupEnabled: Boolean get() = autoSyncEnable

val Note.checklistItems: List<NoteTask> get() = taskList
val Note.plainText: String get() = htmlContent
val Note.color: ImageState get() = category
val Note.reminder: Instant? get() = reminderTime
val Note.attachments: List<Media> get() = mediaList
val Note.isSaveEnabled: Boolean get() = isArchived
val Note.labels: List<NoteTask> get() = taskList
val Note.editorData: String get() = htmlContent
val Note.media: List<Media> get() = mediaList

/** The rich text as plain text, its paragraphs on lines of their own. */
fun RichTextState.serialize(): String = toText()

fun RichTextState.toPlainText(): String = toText()

fun RichTextState.restore(html: String) {
    setHtml(html)
}

/** Images and audio in the order they were added. */
class MediaOrder(private val kind: Int) : Comparator<Media> {
    override fun compare(first: Media, second: Media): Int = first.dateCreated.compareTo(second.dateCreated)
}

/** A new checklist starts with one empty task. */
fun addInitialTask(viewModel: ViewModelState) {
    viewModel.addChecklistItem("")
}

suspend fun loadNote(viewModel: ViewModelState, noteId: Long) = coroutineScope { LoadNoteTask(viewModel, noteId).invoke(this) }

fun applyPreferences(viewModel: ViewModelState, preferences: PreferencesState) {
    if (preferences is Success) viewModel.confirmGate.value = preferences.userData
}

suspend fun finishNote(viewModel: ViewModelState) = SyncStateCoroutine(viewModel).run()

suspend fun saveInBackground(viewModel: ViewModelState) = coroutineScope { SaveNoteTask(viewModel).invoke(this) }

suspend fun autoSaveNote(viewModel: ViewModelState) = RefreshStateCoroutine(viewModel).run()

/** After a save: with [notify], widgets and the backup hear of the change. */
suspend fun NoteActions.saveAll(notes: List<Note>, notify: Boolean) {
    if (notify && notes.isNotEmpty()) notifyChanges()
}

private var pendingEdit = false

/** Whether an edit waits to be saved; one flag for the app's one repository. */
var NoteActions.hasPendingEdit: Boolean
    get() = pendingEdit
    set(value) {
        pendingEdit = value
    }

var NoteActions.hasContentChanged: Boolean
    get() = pendingEdit
    set(value) {
        pendingEdit = value
    }

/** The rich text's plain text and selection. */
fun RichTextState.text(): TextFieldValue = TextFieldValue(annotatedString.text, selection)

/** Sets the text to [value]'s, changing only the part that differs so the styles around it stay. */
fun RichTextState.set(value: TextFieldValue) {
    val old = annotatedString.text
    val new = value.text
    val prefix = old.commonPrefixWith(new).length
    val suffix = old.substring(prefix).commonSuffixWith(new.substring(prefix)).length
    if (old.length - suffix > prefix) removeTextRange(TextRange(prefix, old.length - suffix))
    if (new.length - suffix > prefix) addTextAtIndex(prefix, new.substring(prefix, new.length - suffix))
    selection = value.selection
}

/** A transcript for a checklist becomes a new task. */
fun ViewModelState.restoreSnapshot(transcript: String) = addChecklistItem(transcript)

/** Shows [message] for the focused [section]; the section is cleared when the snackbar goes. */
suspend fun showSectionHint(
    host: androidx.compose.material3.SnackbarHostState,
    message: String,
    section: ViewRole,
    state: MutableState<ViewRole?>,
) = ClearSelectionCoroutine(host, message, section, state).run()

fun ViewModelState.isLocked(): Boolean = isLocked.value

/** Prefixes a checklist line or a text line carries when converted: none. */
val ViewModelState.taskFormat: String get() = ""
val ViewModelState.textFormat: String get() = ""

/** Starts the checklist with one task holding [text]. */
fun ViewModelState.setInput(text: String) = addChecklistItem(text)

/** The rich text's plain text and selection, as a text field value. */
val RichTextState.value: TextFieldValue get() = text()

fun RichTextState.plainText(): String = toText()

fun RichTextState.isEmpty(): Boolean = annotatedString.isEmpty()

fun RichTextState.updateValue(value: TextFieldValue) = set(value)

// The dialog and sheet flag under the names its callers use.
fun app.mail.ToggleState.isVisible(): Boolean = getState()
fun app.mail.ToggleState.setVisible(visible: Boolean) = setState(visible)
fun app.mail.ToggleState.show() = setState(true)
fun app.mail.ToggleState.dismiss() = setState(false)
fun app.mail.ToggleState.toggle() = setState(!getState())

/** Pushes [screen]; its result comes back to this navigator's handler. */
fun app.notes.voyager.ResultNavigator.push(screen: cafe.adriel.voyager.core.screen.Screen) = launch(screen)

/** A link's text to open: its address. */
val RichUrl.text: String get() = url

/** A text field's current text and selection. */
fun TextFieldState.currentValue(): TextFieldValue = TextFieldValue(text.toString(), selection)

/** Context helpers under the Kotlin name of their Java facade (app.ads.base.ContextUtils). */
object ContextUtils {
    fun showToast(context: android.content.Context, messageResId: Int) = context.showToastRes(messageResId)
    fun showToastRes(context: android.content.Context, messageResId: Int) = context.showToastRes(messageResId)
    fun findHostContext(context: android.content.Context) = context.findHostContext()
    fun getUriForFile(context: android.content.Context, file: java.io.File): android.net.Uri = context.getFileUri(file)
}

/** Opens a link's address in the browser. */
object MessageUtils {
    fun send(holder: app.mail.ResourceContextHolder, url: String) = app.ads.base.openUrl(holder, url)
}

/** Logs an analytics event with its parameters. */
object AnalyticsEvents {
    fun logEvent(analytics: analytics.AnalyticsHelper, name: String, params: Array<Pair<String, Any?>>) =
        analytics.logEvent(name, *params)

    /** Records the screen [name] (RouteHelpers.trackScreen) called with a composer. */
    fun trackScreen(name: String, extra: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composer.call { app.util.TrackScreen(name, extra) }
}

/** Analytics logging under the Kotlin name of its Java facade (app.ads.base.RouteHelpers). */
object RouteHelpers {
    fun logEvent(analytics: analytics.AnalyticsHelper, name: String, vararg params: Pair<String, Any?>) =
        analytics.logEvent(name, *params)

    /** Records the screen [name] with analytics while it is in composition. */
    @androidx.compose.runtime.Composable
    fun trackScreen(name: String, extra: Any?) = app.util.TrackScreen(name, extra)

    /** Records the screen [name] once with [helper] (null: the app's helper). */
    @androidx.compose.runtime.Composable
    fun showHeaderAnimated(name: String, helper: analytics.AnalyticsHelper?) = app.ads.base.showHeaderPlain(name, helper)
}

/** The text field itself, as callers read its current text through it. */
fun TextFieldState.current(): TextFieldState = this

/** The picked date in UTC milliseconds, or null. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun androidx.compose.material3.DatePickerState.get(): Long? = selectedDateMillis

/** The note title as the print and share actions read it (noteHolder.current().title). */
val TextFieldState.title: CharSequence get() = text

/** An image attachment as the HTML the print action puts in the page. */
val app.model.Media.image: String get() = app.richtext.ContentMapper(4)(this) as String

/** A print helper for [context]; the page's base URL is set on it before printing. */
fun AppSupport(context: android.content.Context): app.support.AppSupport = app.support.AppSupport(context, null)

/** The base URL the printed page is loaded with (the helper's second slot). */
var app.support.AppSupport.baseUrl: String?
    get() = secondary as String?
    set(value) { secondary = value }

/** Prints [htmlString] through [printManager] with this helper's context and base URL. */
fun app.support.AppSupport.printHtml(htmlString: String, printManager: android.print.PrintManager) =
    app.support.AppSupport.printHtml(this, htmlString, printManager)

/** The undo/redo buttons as the content of the top bar's AnimatedVisibility. */
@Suppress("UNCHECKED_CAST")
fun UndoRedoContent(noteState: app.richtext.UndoManager, color: androidx.compose.ui.graphics.Color) =
    UndoRedoButtons(noteState, color) as @androidx.compose.runtime.Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit

/** The add-image button's click action (the photo-picker mode of AttachmentClickAction). */
typealias AddImageAction = AttachmentClickAction

/** A task's key as the switch reads it (the stored id). */
val app.model.NoteTask.cloudId: Long get() = id

/** One name=value entry of a properties listing. */
typealias PropertyEntry = Map.Entry<*, *>

/** The link colour of the rich-text settings, which styles link anchors. */
val com.mohamedrejeb.richeditor.model.RichTextConfig.anchor: androidx.compose.ui.graphics.Color get() = linkColor

/** The rich text's content as plain text, one line a paragraph. */
fun com.mohamedrejeb.richeditor.model.RichTextState.content(): CharSequence = toText()

/** The launcher of the speech-recognition activity. */
typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<android.content.Intent>

/** Whether the sheet or dialog of this state is shown (property form of [isVisible]). */
val app.mail.ToggleState.isVisible: Boolean @JvmName("isVisibleState") get() = getState()

/** Whether the sheet or dialog of this state is open. */
fun app.mail.ToggleState.isActive(): Boolean = getState()
