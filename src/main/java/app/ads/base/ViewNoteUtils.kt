package app.ads.base

import android.view.View
import androidx.appcompat.widget.TooltipCompat
import com.lanvavia.notes.database.entity.MediaEntity
import com.lanvavia.notes.database.entity.NoteEntity
import com.lanvavia.notes.database.entity.TaskEntity
import app.model.Media
import app.model.Note
import app.model.NoteTask

fun setTooltipText(view: View, tooltipText: CharSequence?) {
  // This was a copy of AppCompat's TooltipCompat.setTooltipText, whose handler is package-private;
  // the library's own is called.
  // Below API 26 the tooltip runs through long-click and hover listeners, which are removed when
  // the text is empty.
  TooltipCompat.setTooltipText(view, tooltipText)
}

/**
 * The eighth argument is always written as false, whatever the note holds.
 */
fun Note.toEntity(): NoteEntity = NoteEntity(
  id,
  title,
  content,
  dateCreated,
  dateModified,
  type.name,
  category.name,
  false,
  isPinned,
  isTrash,
  isArchived,
  reminderTime,
  isLocked,
  htmlContent,
)

fun Media.toEntity(): MediaEntity = MediaEntity(
  path,
  noteId,
  mimeType,
  type.name,
  duration,
  dateCreated,
  cloudId,
)

fun NoteTask.toEntity(): TaskEntity = TaskEntity(
  id,
  noteId,
  text,
  order,
  isDone,
)
