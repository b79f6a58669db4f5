package app.ads.base

import com.lanvavia.notes.database.entity.PopulatedNoteEntity
import app.model.Note
import model.NoteCategory
import model.NoteType
import model.Task

fun listNode(modifier: k2.n_2, horizontalAlignment: Int, content: (o2.j_2) -> Unit, composer: c0.l, changed: Int) {
  var alignment = horizontalAlignment
  val composerImpl = composer as c0.m_2
  composerImpl.W(1060451148)
  // 146 = 2+16+128 below means the modifier, alignment and content slots are unchanged and bit 0
  // is clear.
  var dirty = if ((changed and 6) == 0) {
    (if (composerImpl.g(modifier)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    // The alignment slot is set to 16 without any comparison.
    dirty = dirty or 0x10
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.g(content)) 256 else 128)
  }
  // Skip when no argument changed and the composer allows skipping.
  if ((dirty and 0x93) == 146 && composerImpl.x()) {
    composerImpl.N()
  } else {
    composerImpl.P()
    if ((changed and 1) != 0 && !composerImpl.w()) {
      composerImpl.N()
    } else {
      alignment = 0
    }
    composerImpl.q()
    val factory = o2.c_2.q
    val itemAlignment = s2.c_2(alignment, 1)
    val items = ArrayList<Any?>()
    // content runs at once and fills items before the node content is built from them.
    content(o2.j_2(items))
    val itemsContent = o2.h_2(0, items, itemAlignment)
    val composableContent = k0.g_2(1748368075, true, itemsContent)
    composerImpl.V(578571862)
    composerImpl.V(-548224868)
    if (composerImpl.a_3 !is k2.b_2) {
      c0.i_2.a()
      throw NullPointerException()
    }
    composerImpl.S()
    if (composerImpl.O) {
      composerImpl.l(factory)
    } else {
      composerImpl.i0()
    }
    c0.V1_2.a(o2.d_2.C, composerImpl, modifier)
    val boxedAlignment = s2.a(alignment)
    c0.V1_2.a(o2.d_2.D, composerImpl, boxedAlignment)
    composableContent.invoke(composerImpl, 0)
    composerImpl.p(true)
    composerImpl.p(false)
    composerImpl.p(false)
  }
  composerImpl.r()?.d = o2.e_2(modifier, alignment, content, changed)
}

fun listItemNode(itemId: Long, alignment: s2.c_2, content: k0.g_2, composer: c0.l, changed: Int) {
  val composerImpl = composer as c0.m_2
  composerImpl.W(-2015416678)
  var dirty = if ((changed and 6) == 0) {
    (if (composerImpl.f(itemId)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    val instanceFlag = changed and 0x40
    dirty = dirty or (if (composerImpl.g(alignment)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.g(content)) 256 else 128)
  }
  // Skip when no argument changed and the composer allows skipping.
  if ((dirty and 0x93) == 146 && composerImpl.x()) {
    composerImpl.N()
  } else {
    // itemId goes to R together with the group key, so this group's identity follows the id.
    composerImpl.R(1110757559, itemId)
    val factory = o2.f_2.q
    composerImpl.V(578571862)
    val contentFlags = dirty and 0x380
    composerImpl.V(-548224868)
    if (composerImpl.a_3 !is k2.b_2) {
      c0.i_2.a()
      throw NullPointerException()
    }
    composerImpl.S()
    if (composerImpl.O) {
      composerImpl.l(factory)
    } else {
      composerImpl.i0()
    }
    val boxedItemId: Long? = itemId
    c0.V1_2.a(o2.d_2.E, composerImpl, boxedItemId)
    c0.V1_2.a(o2.d_2.F, composerImpl, alignment)
    // content's slot is shifted into bits 1 to 3, for example 0x100 shr 6 = 4, and 4 and 0xe = 4.
    content.invoke(composerImpl, (contentFlags shr 6) and 0xe)
    composerImpl.p(true)
    composerImpl.p(false)
    composerImpl.p(false)
    // One more close than in listNode, matching the extra group opened by R.
    composerImpl.p(false)
  }
  composerImpl.r()?.d = m2.G0_2(itemId, alignment, content, changed, 2)
}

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
  return baseNote.copy(tasks = activeTasks.sortedBy { it.order }, mediaList = media)
}

/**
 * Notes flagged deleted are skipped before mapping, so toNote never receives them.
 */
fun List<PopulatedNoteEntity>.toNotes(): List<Note> =
  filterNot { it.note.isDeleted }.map { it.toNote() }
