/*
 * Runs one of many click actions, chosen by the kind fixed at construction, against three untyped
 * captured values. Each branch casts captureC, captureD and captureE to the types its kind
 * expects, so callers must put values in the slots that branch reads; the secondary constructors
 * do this for kinds 17 and 18 and for the card form. Most branches close a ToggleState, dismiss a
 * panel or log an analytics event, then call a captured callback, or store a result in a
 * ResultStore before popping a Navigator. Kinds 11 and 16 only launch coroutines in a captured
 * scope, and any unmatched kind falls to the branch that cancels a shared job.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.backup2

import app.notes.voyager.ResultStore
import cafe.adriel.voyager.navigator.Navigator
import app.mail.ComposeContextHolder
import app.state.UiState
import app.model.ImageState
import app.model.Media
import app.model.NoteTask
import app.model.SortOrder as MenuChoice
import app.model.BackupNetwork as Options
import app.model.ViewLayout as ListLayout
import app.compiled.names.j
import kotlin.NoWhenBranchMatchedException as StateException
import app.ui.UiMessage
import app.ui.text
import app.ui.PanelState
import app.pattern.ArchiveAction
import app.pattern.VerifyPasswordScreen
import app.ui.AnalyticsEvents
import app.ui.ContextUtils
import app.ui.MessageUtils
import app.mail.ResourceContextHolder as BillingClientWrapper
import app.ads.base.NoteSelectionHelper
import app.ads.base.NetworkUtils
import app.ads.base.PanelUtils
import app.ads.base.RoomCoroutines
import app.imageviewer.ImageViewerViewModel
import app.mail.ToggleState
import androidx.compose.foundation.text.input.TextFieldState as NoteHolder
import app.ui.currentValue
import app.notes.ui.PickerContent
import analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Shared click handler for several call sites; kind selects the action.
class ClickAction(private val kind: Int, private val captureC: Any?, private val captureD: Any?, private val captureE: Any?) : Function0<Unit> {
    /** A menu item: closes [menu], then runs [action]. */
    constructor(menu: ToggleState, action: () -> Unit, index: Int) : this(17, action, menu, index as Any?)

    /**
     * The detail card's form, kind last: kind 2 takes (context holder, link, done) and opens the
     * link; kind 3 takes (onEdit, link, done) and hands the link to onEdit.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, if (kind == 2) second else first, if (kind == 2) first else second, third)

    /** Next on the title: to the first task of a checklist (adding one when there is none), else down. */
    constructor(
        noteType: app.model.ExportType,
        taskList: List<NoteTask>,
        viewModel: app.ui.ViewModelState,
        onUpdateFocusedIndex: (Int?) -> Unit,
        focusManager: androidx.compose.ui.focus.FocusManager,
    ) : this(18, listOf(noteType, taskList, onUpdateFocusedIndex), viewModel, focusManager)

    /**
     * The casts are checked only when the click runs, so a capture of the wrong class throws
     * ClassCastException on click, not at construction.
     */
    override operator fun invoke() {
        when (kind) {
            // OptionListContent builds this as ClickAction(0, onSelected, state, option), so the
            // dialog's toggle is off before the chosen option is reported.
            0 -> {
                (captureD as ToggleState).setState(false)
                (captureC as (Options) -> Unit).invoke(captureE as Options)
            }
            // The picked image goes into the shared state first, so the callback and any reader of
            // that state already see it.
            1 -> {
                val note = (captureD as ImageState)
                (captureE as MutableState<ImageState?>).value = note
                (captureC as (ImageState) -> Unit).invoke(note)
            }
            // Sends the message text through MessageUtils with the holder the card constructor
            // placed in captureD, then runs the done callback.
            2 -> {
                val msg = (captureC as UiMessage).text
                MessageUtils.send(captureD as BillingClientWrapper, msg)
                (captureE as Function0<Unit>).invoke()
            }
            // Leaves sending to the caller: onEdit receives the whole message, then done runs.
            3 -> {
                (captureC as (UiMessage) -> Unit).invoke(captureD as UiMessage)
                (captureE as Function0<Unit>).invoke()
            }
            // Same close-then-report order as kind 0, for a sort order choice.
            4 -> {
                (captureD as ToggleState).setState(false)
                (captureC as (MenuChoice) -> Unit).invoke(captureE as MenuChoice)
            }
            5 -> {
                val args: Array<Pair<String, Any?>> = arrayOf()
                // Logged with no parameters and before the connectivity check, so offline taps are
                // counted too.
                AnalyticsEvents.logEvent(captureD as AnalyticsHelper, "sync_settings_sync_click", args)
                val context: Context = captureC as Context
                val networkAvailable: Boolean = NetworkUtils.isConnected(context)
                // When connected, the sync action runs; otherwise only a toast from a string
                // resource is shown and the action is not called.
                if (networkAvailable) {
                    (captureE as Function0<Unit>).invoke()
                } else {
                    ContextUtils.showToast(context, 2131820948)
                }
            }
            6 -> {
                val note: NoteHolder = captureD as NoteHolder
                val cs: CharSequence = note.currentValue().text
                val pattern: Pattern = Pattern.compile("^\\S+@\\S+\\.\\S+$")
                val matches: Boolean = pattern.matcher(cs).matches()
                // Only a matching address reaches the callback, as a String of the field text;
                // otherwise a toast is shown through the context in captureE.
                if (matches) {
                    val email: String = note.currentValue().text.toString()
                    (captureC as ((String) -> Unit)).invoke(email)
                } else {
                    ContextUtils.showToast(captureE as Context, 2131820761)
                }
            }
            7 -> {
                (captureD as ToggleState).setState(false)

                // Ordinal 0 is reported as LINEAR and 1 as GRID; any other ordinal throws
                // NoWhenBranchMatchedException under its StateException alias, after the toggle is
                // already off.
                val ordinal: Int = (captureE as ListLayout).ordinal
                val handler: (ListLayout) -> Unit = captureC as (ListLayout) -> Unit

                when (ordinal) {
                    0 -> handler(ListLayout.LINEAR)
                    1 -> handler(ListLayout.GRID)
                    else -> throw StateException()
                }
            }
            8 -> {
                PanelUtils.dismiss(captureD as PanelState)
                // The panel is dismissed first; the callback then gets the nullable Int that
                // K9.q_2.g returns for the captured list.
                val index: Int? = K9.q_2.g(captureE as List<Int>)
                (captureC as ((Int?) -> Unit)).invoke(index)
            }
            9 -> {
                (captureD as ToggleState).setState(false)
                (captureC as Function0<Unit>).invoke()
                // The share event is logged only after the toggle has closed and the action has
                // run.
                val args: Array<Pair<String, Any?>> = arrayOf()
                AnalyticsEvents.logEvent(captureE as AnalyticsHelper, "note_shared", args)
            }
            10 -> {
                val entity: VerifyPasswordScreen = captureC as VerifyPasswordScreen
                // The result is stored under the screen's own key before the navigator is asked to
                // pop that same screen.
                val key: String = entity.key
                val verified: ArchiveAction = ArchiveAction.VERIFIED
                (captureD as ResultStore).storeResult(verified, key)
                RoomCoroutines.popScreenIfMatches(captureE as Navigator, entity)
            }
            // Only launches PickerContent with the item and callback in the captured scope; the
            // click returns at once.
            11 -> {
                val item: PickerItem = captureE as PickerItem
                val callback: (Any?) -> Unit = captureC as (Any?) -> Unit
                (captureD as CoroutineScope).launch(block = PickerContent(item, callback, null))
            }
            12 -> {
                // Chooses between two captured actions: captureC while the UiState has a
                // selection, captureE otherwise.
                val selected: Boolean = NoteSelectionHelper.hasSelection(captureD as UiState)
                if (selected) {
                    (captureC as Function0<Unit>).invoke()
                } else {
                    (captureE as Function0<Unit>).invoke()
                }
            }
            13 -> {
                val vm: ImageViewerViewModel = captureC as ImageViewerViewModel
                // The view model's current image list is stored under "_delete_media" before the
                // screen is popped.
                val images: List<Media> = vm.images
                (captureD as ResultStore).storeResult(images, "_delete_media")
                (captureE as Navigator).pop()
            }
            14 -> {
                val pager: K.k0_2 = captureE as K.k0_2
                // The pager's j() value and the captured list go to K9.p_2.E; a null result means
                // the click does nothing.
                val current: Int = pager.j()
                val list: List<Media> = captureD as List<Media>
                val item: Any? = K9.p_2.E(current, list)
                val media: Media? = item as Media?
                if (media != null) {
                    (captureC as ((Media) -> Unit)).invoke(media)
                }
            }
            15 -> {
                // share image
                val pager: K.k0_2 = captureC as K.k0_2

                // Same lookup as kind 14, but with the pager in captureC and the context holder in
                // captureE.
                val current: Int = pager.j()
                val images: List<Media> = captureD as List<Media>
                val item: Media? = K9.p_2.E(current, images) as Media?
                if (item != null) {
                    val context: Context = (captureE as ComposeContextHolder).context
                    val path: String = item.path
                    // Any exception from building the content Uri or starting the chooser is
                    // caught and printed, so a failed share does not propagate out of the click.
                    try {
                        val contentUri: Uri? = ContextUtils.getUriForFile(context, File(path))
                        val shareIntent: Intent = Intent("android.intent.action.SEND")
                        shareIntent.putExtra("android.intent.extra.STREAM", contentUri)
                        shareIntent.type = "image/*"
                        context.startActivity(Intent.createChooser(shareIntent, null))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            16 -> {
                val state: ToggleState = captureD as ToggleState
                val viewModel: Z.Z5_2 = captureE as Z.Z5_2
                // Only builds PlayClickBody from the view model and toggle and launches it in the
                // captured scope.
                val body = PlayClickBody(viewModel, state, null)
                val scope: CoroutineScope = captureC as CoroutineScope
                scope.launch(block = body)
            }
            17 -> {
                (captureD as ToggleState).setState(false)
                (captureC as Function0<Unit>).invoke()
            }
            18 -> {
                // Unpacks, in the same order, the three values the five-argument constructor
                // packed into captureC.
                val (noteType, taskList, onUpdateFocusedIndex) = captureC as List<*>
                if (noteType == app.model.ExportType.TASK) {
                    // An empty checklist focuses whatever index addTask(-1) returns; a non-empty
                    // one, e.g. three tasks, focuses index 0.
                    val index = if ((taskList as List<*>).isEmpty()) (captureD as app.ui.ViewModelState).addTask(-1) else 0
                    (onUpdateFocusedIndex as (Int?) -> Unit).invoke(index)
                } else {
                    (captureE as androidx.compose.ui.focus.FocusManager).moveFocus(androidx.compose.ui.focus.FocusDirection.Down)
                }
            }
            else -> {
                // Fallback for any unmatched kind: the callback always gets true before the
                // pending job is touched.
                val flag: Boolean = true
                (captureC as (Boolean) -> Unit).invoke(flag)
                // Cancelling and then clearing element means other holders of this same Ref see
                // null afterwards, so no later click cancels the old job again.
                val selectionJob: Ref.ObjectRef<Job?> = captureD as Ref.ObjectRef<Job?>
                val current: Any? = selectionJob.element
                val oldJob: Job? = current as Job?
                oldJob?.cancel(null)
                selectionJob.element = null
                // captureE may be null here; the follow-up runs only when one was given.
                val fn: Function0<Unit>? = captureE as Function0<Unit>?
                if (fn != null) fn.invoke()
            }
        }
    }
}
