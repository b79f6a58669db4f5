/*
 * Packs several editor callbacks into one function object: five untyped slots hold the captured
 * values, and kind decides how invoke reads them. The secondary constructors fix kind to 0 or 3.
 * The general constructor takes kind explicitly, so whoever builds it must fill each slot with the
 * type that branch will cast it to, or invoke throws ClassCastException. Kinds 0, 2 and 3 return
 * Unit, while kind 1 returns whatever ya.i_2 returns.
 */
package app.ui

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import app.backup2.TaskRunner
import app.model.ExportType
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent
import app.ui.ViewModelState as NoteEditorMarkerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared callback: [kind] selects transcript insertion (0), drag dispose effect (1),
// drag start with interaction (2) or handle drag start (3).
class TranscriptDragLambda : (Any?) -> Any? {
    /**
     * Set once at construction and read on every invoke to choose the branch.
     */
    val kind: Int
    /**
     * Roles change per kind: payload is the ExportType for kind 0, a function for kinds 1 and 2,
     * and a CoroutineScope for kind 3.
     */
    val payload: Any?
    val target: Any?
    val owner: Any?
    val extra: Any?
    val state: MutableState<Any?>

    /**
     * Suits kinds 1 and 2, whose branches cast payload to a function type.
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
     * Transcript-insertion form: kind is always 0.
     */
    constructor(exportType: ExportType, noteState: NoteContent, transcriptAnchor: NoteEditorMarker, items: List<*>, lastIndexState: MutableState<Any?>) {
        kind = 0
        this.payload = exportType
        this.target = noteState
        this.owner = transcriptAnchor
        this.extra = items
        this.state = lastIndexState
    }

    /**
     * Handle-drag form: kind 3, handled by the else branch. handleOffset goes into state and
     * handleSize into extra.
     */
    constructor(scope: CoroutineScope, onDragStarted: (Offset) -> Unit, itemScope: ya.m_2, handleOffset: MutableState<Any?>, handleSize: MutableState<Any?>) {
        kind = 3
        this.payload = scope
        this.target = onDragStarted
        this.owner = itemScope
        this.state = handleOffset
        this.extra = handleSize
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val transcript = arg as String
                val exportType = payload as ExportType
                if (exportType == ExportType.TEXT) {
                    val noteState = target as NoteContent
                    // The insertion point is the end of the current text, so the transcript is
                    // always appended. With text "abc" and transcript "hi", the new text is
                    // "abc\nhi" and the caret sits at 3 + 3 = 6, just after the insert.
                    val endIndex = noteState.text().text.length
                    val withNewline = "\n$transcript"
                    if (endIndex < 0) {
                        val message = "The index must be non-negative.".toString()
                        throw IllegalArgumentException(message)
                    } else if (endIndex > noteState.text().text.length) {
                        val message = ("The index must be within the text bounds. The text length is " + noteState.text().text.length + ", but the index is " + endIndex + ".").toString()
                        throw IllegalArgumentException(message)
                    }

                    val prefix = noteState.text().text.substring(0, endIndex)
                    val suffix = noteState.text().text.substring(endIndex)
                    val newText = prefix + withNewline + suffix
                    val current = noteState.text()
                    val cursor = withNewline.length + endIndex

                    // Replaces the whole value with a collapsed selection, which moves the caret
                    // to the end of the inserted text.
                    noteState.set(current.copy(text = newText, selection = TextRange(cursor, cursor)))
                } else {
                    // For non-text notes the transcript goes to the snapshot editor instead. state
                    // then gets the last index of items, which is -1 for an empty list.
                    val transcriptEditor = owner as NoteEditorMarkerImpl
                    transcriptEditor.restoreSnapshot(transcript)
                    val lastIndex = (extra as List<*>).lastIndex
                    state.value = lastIndex
                }
                Unit
            }
            1 -> {
                val onDragStopped = payload as () -> Unit
                val dragStarted = state
                @Suppress("UNCHECKED_CAST")
                val dragInteractionStart = target as MutableState<Any?>
                val coroutineScope = owner as CoroutineScope
                val interactionSource = extra as MutableInteractionSource

                // Unlike the other branches, this one returns the call's result rather than Unit.
                // payload is cast to TaskRunner for the call.
                ya.i_2(
                    onDragStopped as TaskRunner,
                    dragStarted,
                    dragInteractionStart,
                    coroutineScope,
                    interactionSource
                )
            }
            2 -> {
                val offset = arg as Offset
                // The started flag is set before the Start interaction is emitted or stored.
                state.value = java.lang.Boolean.TRUE
                val dragStart = DragInteraction.Start()
                val interactionSource = owner as MutableInteractionSource
                // The Start interaction is emitted through a coroutine launched in target's scope.
                // It is also stored in extra right away, without waiting for that coroutine.
                val emitStart = ya.e_2(interactionSource, dragStart, null)

                (target as CoroutineScope).launch(block = emitStart)

                @Suppress("UNCHECKED_CAST")
                (extra as MutableState<Any?>).value = dragStart

                @Suppress("UNCHECKED_CAST")
                (payload as (Offset) -> Unit).invoke(offset)
                Unit
            }
            else -> {
                val offset = arg as Offset
                val scope = payload as CoroutineScope
                @Suppress("UNCHECKED_CAST")
                val onDragStarted = target as (Offset) -> Unit
                val itemScope = owner as ya.m_2
                val handleOffset = state
                @Suppress("UNCHECKED_CAST")
                val handleSize = extra as MutableState<Any?>

                // launch returns at once, so onDragStarted is called without waiting for the
                // launched block to finish.
                scope.launch(block = ya.k(itemScope, handleOffset, handleSize, null))
                onDragStarted.invoke(offset)
                Unit
            }
        }
    }
}
