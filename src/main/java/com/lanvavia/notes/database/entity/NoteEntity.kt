package com.lanvavia.notes.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant

/**
 * A note row. isTrashed is the trash flag; deletedAt marks a note deleted for good, kept until the
 * backup has seen it (BackupManager purges such rows after 14 days).
 */
@Entity
data class NoteEntity(
    @PrimaryKey val id: Long,
    val title: String,
    val content: String,
    val dateCreated: Instant,
    val dateModified: Instant,
    val noteType: String,
    val category: String,
    val isChecked: Boolean,
    val isPinned: Boolean,
    val isTrashed: Boolean,
    val isArchived: Boolean,
    val reminder: Instant?,
    val isLocked: Boolean,
    val htmlContent: String?,
    val deletedAt: Instant? = null,
) {
    val isDeleted: Boolean get() = deletedAt != null
}
