package app.ads.base

import android.os.Build
import android.text.TextUtils
import android.view.View
import com.lanvavia.notes.database.entity.NoteEntity
import app.model.Note

fun setTooltipText(view: View, tooltipText: CharSequence?) {
  // Below API 26 the tooltip runs through long-click and hover listeners, which are removed when
  // the text is empty.
  if (Build.VERSION.SDK_INT >= 26) {
    o.b1_2.a(view, tooltipText)
  } else {
    val pendingHandler = o.d1_2.L
    // Only a handler bound to this view is dropped, so other views keep theirs.
    if (pendingHandler != null && pendingHandler.q === view) {
      o.d1_2.b(null)
    }
    if (TextUtils.isEmpty(tooltipText)) {
      val activeHandler = o.d1_2.M
      if (activeHandler != null && activeHandler.q === view) {
        activeHandler.a()
      }
      view.setOnLongClickListener(null)
      view.isLongClickable = false
      view.setOnHoverListener(null)
    } else {
      o.d1_2(view, tooltipText)
    }
  }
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
  noteType.name,
  category.name,
  false,
  isPinned,
  isTrashed,
  isArchived,
  reminder,
  isLocked,
  htmlContent,
)
