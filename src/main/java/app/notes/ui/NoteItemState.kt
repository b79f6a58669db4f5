/*
 * Precomputes from one note what its list card shows: the visible images, up to five task
 * previews, the styled body and a fallback title. Every value is fixed at construction, so a
 * changed note needs a new instance.
 */
package app.notes.ui

import android.content.res.Resources
import androidx.compose.ui.text.AnnotatedString
import app.model.ExportType
import app.model.MediaType
import app.model.Note
import app.model.NoteTask
import com.lanvavia.notes.R
import app.ads.base.TextFormatter
import com.mohamedrejeb.richeditor.model.RichTextState

internal class NoteItemState(val note: Note, val resources: Resources) {
    val images = note.mediaList.filterTo(ArrayList()) { it.type == MediaType.IMAGE }
    val isReadOnly = note.isLocked
    /**
     * Locked notes show no images, which also keeps hasImages false for them.
     */
    val displayImages = if (isReadOnly) emptyList() else images

    /**
     * sortedBy is stable, so unfinished tasks come first in their original order; e.g. tasks
     * [done, open, open] preview as [open, open, done].
     */
    val previewItems: ArrayList<NoteTask> =
        note.taskList
            .sortedBy { it.isDone }
            .take(5)
            .mapTo(ArrayList()) { it.copy(text = TextFormatter.format(1, it.text, note.isLocked)) }

    /**
     * Locked notes get their formatted plain content, while other notes are parsed from their
     * HTML.
     */
    val annotatedText: AnnotatedString = RichTextState().apply {
        if (isReadOnly) {
            val text = TextFormatter.format(3, note.content, false)
            setText(text)
        } else {
            setHtml(note.htmlContent)
        }
    }.annotatedString

    val isTextNote = note.type == ExportType.TEXT
    val hasImages = displayImages.isNotEmpty()
    val hasTitle = note.content.isNotEmpty()
    val hasAudio = note.mediaList.any { it.type == MediaType.AUDIO }
    val hasLink = note.reminderTime != null
    val showPlaceholder =
        hasImages && note.title.isEmpty() && !hasTitle && previewItems.isEmpty() && !hasAudio && !hasLink

    val hasContent = hasTitle || previewItems.isNotEmpty()

    /**
     * A bracketed label is used only when the title is empty: the voice note label for audio-only
     * notes, otherwise the locked placeholder for locked notes with images.
     */
    val displayText =
        note.title.ifEmpty { when {
                hasAudio && !hasContent && !hasImages -> "[${resources.getString(R.string.voice_note)}]"
                images.isNotEmpty() && isReadOnly -> "[${resources.getString(R.string.locked_note_placeholder)}]"
                else -> ""
            }
        }
    val hasDisplayText = displayText.isNotEmpty()
}
