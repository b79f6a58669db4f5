/*
 * Supplies the concrete Room database. It builds the SQLite open helper that creates, drops and
 * opens the three tables, the invalidation tracker that watches them, a clear-all routine and the
 * DAO instances. RoomOpenHelper calls the delegate's hooks at create, open and migration time. The
 * identity hash written at creation is what later opens are checked against.
 */
package com.lanvavia.notes.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.notes.dao.NoteCacheDao
import app.notes.dao.NoteMediaDao
import app.notes.dao.NoteRelationsDao
import com.lanvavia.notes.database.dao.NoteDao

/**
 * Written by hand in the shape Room's compiler gives: schema version 1, the three tables the DAOs
 * read, and one instance of each DAO.
 */
@Suppress("ClassName")
class NoteDatabase_Impl : NoteDatabase() {
    /**
     * Each DAO is made on first request and reused after that; the default locking of lazy gives
     * concurrent callers the same instance.
     */
    private val relationsDao by lazy { NoteRelationsDao(this) }
    private val cacheDao by lazy { NoteCacheDao(this) }
    private val mediaDao by lazy { NoteMediaDao(this) }
    /**
     * deletedMediaDao holds the NoteDao that noteDao() returns.
     */
    private val deletedMediaDao by lazy { NoteDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The tables are created first, then room_master_table with the identity hash that
                // later opens check.
                TABLES.forEach { db.execSQL(it) }
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                TABLE_NAMES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
                // Any registered callbacks learn that the data was wiped.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Without this close() would have no database to close.
                mDatabase = db
                // Lets the tracker notice writes to the three tables, so queries that observe them
                // are updated.
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        // A null config name gives an in-memory database.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * There are no shadow tables or views, so the tracker watches exactly the tables in
     * TABLE_NAMES.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), *TABLE_NAMES)

    override fun clearAllTables() {
        // Refuses to run on the main thread unless main-thread queries were allowed in the
        // builder.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            // DELETE removes only the rows and keeps the tables and the schema.
            TABLE_NAMES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            // This runs in finally, so a failed delete rolls everything back and the checkpoint
            // still runs.
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an
            // outer one. The FULL checkpoint before it writes the WAL back into the main file.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun noteRelationsDao(): NoteRelationsDao = relationsDao

    override fun noteCacheDao(): NoteCacheDao = cacheDao

    override fun noteMediaDao(): NoteMediaDao = mediaDao

    override fun noteDao(): NoteDao = deletedMediaDao

    private companion object {
        /**
         * Must match the value stored when the database was created, since RoomOpenHelper compares
         * the two on open.
         */
        const val IDENTITY_HASH = "5c1b0d1e8f0a4c7b9d2e6f3a1b4c8d90"
        /**
         * The same order is used for dropping, clearing and tracking the tables.
         */
        val TABLE_NAMES = arrayOf("NoteEntity", "TaskEntity", "MediaEntity")
        /**
         * TaskEntity's key is (id, noteId), so one task id can appear under several notes. The
         * `order` column is backquoted because ORDER is an SQL keyword. Timestamps are INTEGER
         * columns, and the reminder and deletedAt columns may be null.
         */
        val TABLES = arrayOf(
            "CREATE TABLE IF NOT EXISTS `NoteEntity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                "`content` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, " +
                "`noteType` TEXT NOT NULL, `category` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, " +
                "`isPinned` INTEGER NOT NULL, `isTrashed` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, " +
                "`reminder` INTEGER, `isLocked` INTEGER NOT NULL, `htmlContent` TEXT, `deletedAt` INTEGER, " +
                "PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `TaskEntity` (`id` INTEGER NOT NULL, `noteId` INTEGER NOT NULL, " +
                "`title` TEXT NOT NULL, `order` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, " +
                "`deletedAt` INTEGER, PRIMARY KEY(`id`, `noteId`))",
            "CREATE TABLE IF NOT EXISTS `MediaEntity` (`path` TEXT NOT NULL, `noteId` INTEGER NOT NULL, " +
                "`mimeType` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `duration` INTEGER NOT NULL, " +
                "`dateCreated` INTEGER NOT NULL, `cloudId` TEXT, `deletedAt` INTEGER, PRIMARY KEY(`path`))",
        )
    }
}
