package com.lanvavia.notes.database.entity

/**
 * A note with its task and media rows. The field names are also the keys of the Drive backup JSON.
 */
data class PopulatedNoteEntity(
    val note: NoteEntity,
    val tasks: List<TaskEntity>,
    val mediaList: List<MediaEntity>,
)
