package com.lanvavia.notes.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant

/**
 * An image or audio file attached to a note, keyed by its local path. cloudId is the Drive file
 * id once uploaded.
 */
@Entity
data class MediaEntity(
    @PrimaryKey val path: String,
    val noteId: Long,
    val mimeType: String,
    val mediaType: String,
    val duration: Long,
    val dateCreated: Instant,
    val cloudId: String?,
    val deletedAt: Instant? = null,
) {
    val isDeleted: Boolean get() = deletedAt != null

    /** The file name of path, also the Drive file's name. */
    val name: String get() = path.substringAfterLast('/')
}
