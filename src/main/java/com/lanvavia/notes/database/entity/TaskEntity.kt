package com.lanvavia.notes.database.entity

import androidx.room.Entity
import kotlinx.datetime.Instant

/**
 * A checklist item of a note. Task ids are only unique within their note, so the key is
 * (id, noteId).
 */
@Entity(primaryKeys = ["id", "noteId"])
data class TaskEntity(
    val id: Long,
    val noteId: Long,
    val title: String,
    val order: Int,
    val isChecked: Boolean,
    val deletedAt: Instant? = null,
) {
    val isDeleted: Boolean get() = deletedAt != null
}
