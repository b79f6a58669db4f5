package com.lanvavia.notes.database.dao

import androidx.room.RoomDatabase

/**
 * The fourth DAO of NoteDatabase. BackupManager takes it but reads nothing from it.
 */
class NoteDao(val database: RoomDatabase)
