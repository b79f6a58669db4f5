/*
 * Packs several screen actions into one function object, so each can be passed as a zero-argument
 * callback. The constructor stores up to four untyped captures and a kind, and invoke casts the
 * captures back to the types that kind expects. A capture of the wrong type fails with
 * ClassCastException when the action runs, not when it is built. The two secondary constructors
 * fix the slot order and kind for the recorder and note-type actions; other kinds use the primary
 * constructor.
 */
package app.backup2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import analytics.AnalyticsHelper as AnalyticsLogger
import app.audio.AudioRecorder
import app.ui.ViewModelState as NoteEditorController
import app.ui.ViewModelState as NoteEditorEvents
import app.ui.ViewModelState as NoteEditorViewModel
import app.ui.push
import app.ui.isLocked
import app.ui.content
import app.ui.tasks
import app.ui.taskFormat
import app.ui.textFormat
import app.ui.setInput
import app.ui.setVisible
import app.ui.value
import app.ui.plainText
import app.ui.updateValue
import app.feedback.feedbackMail
import app.pattern.SetPasswordScreen as SetLockScreen
import app.pattern.VerifyPasswordScreen as VerifyLockScreen
import app.model.ConfirmGate
import app.model.NoteTask
import app.model.ExportType as NoteType
import app.notes.voyager.ResultNavigator as AppNavigator
import app.mail.ComposeContextHolder
import app.mail.ToggleState
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent
import app.util.findActivity
import app.util.isNetworkAvailable
import app.util.logEvent
import app.ads.base.logEvent
import app.ads.base.showToastRes
import app.util.requestFocusSafely
import app.util.sendEmail
import app.util.showToast
import com.google.android.play.core.review.ReviewManagerFactory
import java.io.File
import kotlinx.datetime.LocalDate

/**
 * Zero-argument actions; [kind] selects which action runs on [invoke].
 */
class DeferredAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Unit {

    /**
     * scope is accepted but not stored; the captures go into the slots as recorder, context,
     * state, onRecorded, to match what kind 1 reads.
     */
    constructor(
        scope: ColumnScope,
        recorder: AudioRecorder,
        onRecorded: (File) -> Unit,
        context: Context,
        state: ToggleState,
    ) : this(recorder, context, state, onRecorded, 1)

    /**
     * Kind 6 has no branch of its own and falls through to else; events lands in the second slot
     * and list in the third.
     */
    constructor(
        controller: NoteEditorController,
        list: List<*>,
        events: NoteEditorEvents,
        selection: MutableState<Int>,
    ) : this(controller, events, list, selection, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val yearIndex = selectedIndex(first as LazyListState)
                val monthIndex = selectedIndex(second as LazyListState)
                // getOrNull gives null for an out-of-range year index, and month > 0 rejects a
                // month index below 0, so either case skips the callback; a month index of 2
                // yields day 1 of month 3 in the chosen year.
                val year = (third as List<Int>).getOrNull(yearIndex)
                val month = monthIndex + 1
                if (year != null && month > 0) {
                    (fourth as (LocalDate) -> Unit).invoke(LocalDate(year, month, 1))
                }
            }
            1 -> {
                val recorder = first as AudioRecorder
                val onRecorded = fourth as (File) -> Unit
                // Stopping and the callback share one runCatching, so a failed stop or a null
                // outputFile skips the callback and shows the error toast; release and hiding the
                // toggle run in either case.
                val result = runCatching {
                    recorder.mediaRecorder?.stop()
                    onRecorded(recorder.outputFile!!)
                }
                if (result.exceptionOrNull() != null) {
                    showToast(second as Context, 2131821012)
                }
                val state = third as ToggleState
                runCatching { recorder.release() }
                state.setVisible(false)
            }
            2 -> {
                val onDismiss = first as () -> Unit
                val holder = second as ComposeContextHolder
                val context = third as Context
                val rating = fourth as MutableFloatState
                onDismiss()
                // A rating under 5 sends feedback mail whose text carries the rating, for example
                // "Rating = 3.5" plus a newline; a rating of exactly 5 starts the in-app review
                // instead.
                if (rating.floatValue < 5.0F) {
                    sendEmail(holder, feedbackMail.copy(text = "Rating = " + rating.floatValue + "\n"))
                } else {
                    val activity = findActivity(context)
                    // Without an activity nothing happens; the review flow is launched only once
                    // its request task succeeds, and a failed request is dropped.
                    if (activity != null) {
                        val manager = ReviewManagerFactory.create(activity.applicationContext)
                        manager.requestReviewFlow().addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                manager.launchReviewFlow(activity, task.result)
                            }
                        }
                    }
                }
            }
            3 -> {
                // The click is logged before the connectivity check, so it is recorded even when
                // the launch is refused.
                logEvent(first as AnalyticsLogger, "sync_settings_sign_in_click")
                val context = second as Context
                if (isNetworkAvailable(context)) {
                    (third as ActivityResultLauncher<Any?>).launch(fourth)
                } else {
                    showToast(context, 2131820948)
                }
            }
            4 -> {
                val viewModel = first as NoteEditorViewModel
                // enable is true when the note is not locked yet; the gate can block enabling with
                // a dialog and a toast, otherwise enabling pushes the set-lock screen and
                // disabling pushes the verify screen.
                val enable = !viewModel.isLocked()
                if (enable && (second as ConfirmGate).isRequired()) {
                    viewModel.showLimitDialog.value = true
                    showToast(third as Context, 2131820773)
                } else {
                    val screen = if (enable) SetLockScreen(false, false) else VerifyLockScreen(true, false)
                    (fourth as AppNavigator).push(screen)
                }
            }
            5 -> {
                // Only text notes take focus and the keyboard; other note types do nothing here.
                if (first as NoteType == NoteType.TEXT) {
                    requestFocusSafely(second as FocusRequester)
                    val content = third as NoteContent
                    val length = content.value.text.length
                    // Move the cursor to the end of the text
                    content.selection = TextRange(length, length)
                    (fourth as SoftwareKeyboardController?)?.show()
                }
            }
            else -> {
                val viewModel = first as NoteEditorViewModel
                val mode = viewModel.noteType.value
                val content = viewModel.content
                // Converts the note in place between text and task modes, flipping noteType to the
                // other value.
                if (mode == NoteType.TEXT) {
                    // Each non-empty line becomes a task
                    val tasks = viewModel.tasks
                    tasks.clear()
                    // Task ids use each line's index in the full text, so skipped empty lines
                    // leave gaps: "a\n\nb" gives tasks with ids 0 and 2.
                    content.plainText().lines().forEachIndexed { index, line ->
                        if (line.length > 0) {
                            tasks.add(NoteTask.EMPTY.copy(id = index.toLong(), text = line.removePrefix(viewModel.taskFormat)))
                        }
                    }
                    viewModel.noteType.value = NoteType.TASK
                    // The text content is cleared only after the tasks have been built from it.
                    content.clear()
                } else {
                    // Tasks are joined back into one text, one per line
                    val joined = viewModel.tasks.joinToString("\n") { it.text }
                    // removePrefix strips textFormat only from the start of the joined string, not
                    // from each line.
                    val text = joined.removePrefix(viewModel.textFormat)
                    val length = text.length
                    content.updateValue(TextFieldValue(text, TextRange(length, length)))
                    viewModel.noteType.value = NoteType.TEXT
                }
                val list = third as List<*>
                // For an empty list the input is reset and the selection is set to lastIndex,
                // which is -1.
                if (list.isEmpty()) {
                    (second as NoteEditorViewModel).setInput("")
                    (fourth as MutableState<Int>).value = list.lastIndex
                }
            }
        }
    }
}
