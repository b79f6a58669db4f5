package app.ads.base

import com.lanvavia.notes.database.entity.MediaEntity
import com.lanvavia.notes.database.entity.PopulatedNoteEntity
import app.model.Media
import app.model.MediaType
import app.model.Note
import app.model.ImageState as NoteCategory
import app.model.ExportType as NoteType
import app.model.NoteTask as Task

// listNode and listItemNode were copies of Glance's LazyColumn and lazy-list item emitters; they need
// Glance's internal EmittableLazyListItem and private list scope, nothing called them, and the
// library's own LazyColumn is used instead.

fun PopulatedNoteEntity.toNote(): Note {
  val note = note
  val noteType = NoteType.valueOf(note.noteType)
  // An unknown category name falls back to NONE, but an unknown note type still throws from
  // valueOf.
  val category = runCatching { NoteCategory.valueOf(note.category) }.getOrDefault(NoteCategory.NONE)
  // Null htmlContent falls back to the plain content. Tasks and media start empty and are filled
  // in by copy below.
  val baseNote = Note(
    note.id,
    note.title,
    note.content,
    note.htmlContent ?: note.content,
    note.dateCreated,
    note.dateModified,
    noteType,
    category,
    note.isPinned,
    note.reminder,
    emptyList(),
    emptyList(),
    note.isArchived,
    note.isTrashed,
    note.isLocked,
  )
  // Media and tasks flagged deleted are dropped. sortedBy is stable, so tasks with equal order
  // keep their stored sequence.
  val media = mediaList.filterNot { it.isDeleted }.map { it.toMedia() }
  val activeTasks = tasks
    .filterNot { it.isDeleted }
    .map { Task(it.id, it.noteId, it.title, it.order, it.isChecked) }
  return baseNote.copy(taskList = activeTasks.sortedBy { it.order }, mediaList = media)
}

/**
 * Notes flagged deleted are skipped before mapping, so toNote never receives them.
 */
fun List<PopulatedNoteEntity>.toNotes(): List<Note> =
  filterNot { it.note.isDeleted }.map { it.toNote() }

fun MediaEntity.toMedia(): Media = Media(
  path,
  noteId,
  mimeType,
  MediaType.valueOf(mediaType),
  dateCreated,
  duration,
  cloudId,
)
