/*
 * Java serialization of a Note also writes its Instant, list, enum and task fields, so those need
 * to be serializable too.
 */
package app.model

import kotlinx.datetime.Instant
import java.io.Serializable

/**
 * htmlContent defaults to content and dateModified to dateCreated; mediaList has no default and
 * must always be passed.
 */
data class Note(
    val id: Long,
    val title: String,
    val content: String,
    val htmlContent: String = content,
    val dateCreated: Instant,
    val dateModified: Instant = dateCreated,
    val type: ExportType = ExportType.TEXT,
    val category: ImageState = ImageState.NONE,
    val isPinned: Boolean = false,
    val reminderTime: Instant? = null,
    val taskList: List<NoteTask> = emptyList(),
    val mediaList: List<Media>,
    val isArchived: Boolean = false,
    val isTrash: Boolean = false,
    val isLocked: Boolean = false
) : Serializable
