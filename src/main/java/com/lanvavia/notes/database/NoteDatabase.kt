package com.lanvavia.notes.database

import androidx.room.RoomDatabase
import app.notes.dao.NoteCacheDao
import app.notes.dao.NoteMediaDao
import app.notes.dao.NoteRelationsDao
import com.lanvavia.notes.database.dao.NoteDao

/**
 * The app's Room database "note_db": tables NoteEntity, TaskEntity and MediaEntity. Its
 * implementation is NoteDatabase_Impl, which Room.databaseBuilder looks up by name.
 */
abstract class NoteDatabase : RoomDatabase() {
    abstract fun noteRelationsDao(): NoteRelationsDao

    abstract fun noteCacheDao(): NoteCacheDao

    abstract fun noteMediaDao(): NoteMediaDao

    abstract fun noteDao(): NoteDao
}
