package app.ui

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import app.backup2.TaskRunner
import app.model.ExportType
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared callback: [kind] 0 inserts a transcript. (Kinds 1-3, copies of sh.calvin.reorderable's
// drag-handle internals that nothing constructs, are left out.)
class TranscriptDragLambda : (Any?) -> Any? {
    val kind: Int
    val payload: Any?
    val target: Any?
    val owner: Any?
    val extra: Any?
    val state: MutableState<Any?>

    /**
     * General constructor; the caller picks kind, and each branch of invoke reads the slots in its
     * own way.
     */
    constructor(payload: Function<*>, state: MutableState<Any?>, target: Any?, owner: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.state = state
        this.target = target
        this.owner = owner
        this.extra = extra
    }

    /**
     * Transcript insertion, always kind 0.
     */
    constructor(exportType: ExportType, noteState: NoteContent, transcriptAnchor: NoteEditorMarker, items: List<*>, lastIndexState: MutableState<Any?>) {
        kind = 0
        this.payload = exportType
        this.target = noteState
        this.owner = transcriptAnchor
        this.extra = items
        this.state = lastIndexState
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val transcript = arg as String
                val exportType = payload as ExportType
                if (exportType == ExportType.TEXT) {
                    val noteState = target as NoteContent
                    val endIndex = noteState.annotatedString.text.length
                    // The newline keeps the transcript separate from the existing text.
                    val withNewline = "\n$transcript"
                    if (endIndex < 0) {
                        val message = "The index must be non-negative.".toString()
                        throw IllegalArgumentException(message)
                    } else if (endIndex > noteState.annotatedString.text.length) {
                        val message = ("The index must be within the text bounds. The text length is " + noteState.annotatedString.text.length + ", but the index is " + endIndex + ".").toString()
                        throw IllegalArgumentException(message)
                    }

                    // Puts the cursor right after the inserted transcript. For example, with text
                    // length 10 and transcript "hi", the inserted "\nhi" has length 3, so the
                    // cursor lands at 13.
                    val cursor = withNewline.length + endIndex

                    // The transcript is added at the end, keeping the text's styles; a collapsed
                    // TextRange leaves no selection.
                    noteState.addTextAtIndex(endIndex, withNewline)
                    noteState.selection = TextRange(cursor, cursor)
                } else {
                    // For non-text notes, the transcript becomes a new task and state is set to the
                    // last item index, e.g. 4 items give 3.
                    val transcriptEditor = owner as ViewModelState
                    transcriptEditor.addChecklistItem(transcript)
                    val lastIndex = (extra as List<*>).lastIndex
                    state.value = lastIndex
                }
                Unit
            }
            else -> Unit
        }
    }
}
