/*
 * Runs a prepared Room query against the owner's database and turns the note rows it returns into
 * NoteEntity objects, optionally paired with per-note task and media lists. The queryKind given to
 * the constructor picks the result shape in call: kinds 0, 1, 2 and every value not otherwise
 * listed build a list of PopulatedNoteEntity, kind 3 builds only the first row's
 * PopulatedNoteEntity, and kind 4 builds only the first row as a plain NoteEntity. Each populated
 * path makes two passes over one cursor inside a transaction. The first pass collects note ids
 * into two LongSparseArray maps, which are handed to the owner's attachTasks and attachMedia; the
 * second pass reads each row's columns and looks up its lists by id. The bound query is shared
 * state: loadFirstNote releases it for kind 4, while finalize releases it for kinds 0, 1, 2, 3 and
 * 5.
 */
package app.notes.dao;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lanvavia.notes.database.converter.InstantConverter;

import android.database.Cursor;

import com.lanvavia.notes.database.entity.NoteEntity;
import com.lanvavia.notes.database.entity.PopulatedNoteEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlinx.datetime.Instant;

/**
 * The Callable is used with a raw type, so call returns a plain Object. Callers must cast it to
 * the ArrayList, PopulatedNoteEntity or NoteEntity that matches the queryKind they built this
 * instance with.
 */
public final class PopulatedNoteQuery implements Callable {
    /**
     * Read by both call and finalize and fixed at construction, so one instance takes the same
     * branch in both methods every time.
     */
    public final int queryKind;
    /**
     * The bound query that every branch executes. This class does not create it, and it releases
     * it only in loadFirstNote or finalize, depending on queryKind.
     */
    public final RoomSQLiteQuery $sqlQuery;
    /**
     * Supplies the database, the InstantConverter and the attachTasks and attachMedia methods.
     * Every branch reads these through this reference when it runs.
     */
    public final NoteRelationsDao owner;

    /**
     * Stores the three arguments without checking them. A null owner only surfaces as a
     * NullPointerException when call first dereferences it.
     */
    public PopulatedNoteQuery(NoteRelationsDao noteRelationsDao, RoomSQLiteQuery sqlQuery, int i) {
        this.queryKind = i;
        this.owner = noteRelationsDao;
        this.$sqlQuery = sqlQuery;
    }

    // Releases the query for the kinds that do not release it after running.
    @Override
    public void finalize() throws Throwable {
        // Kinds 0, 1, 2, 3 and 5 release the query here. Kind 4, and every value other than 0 to 3
        // and 5, only reaches super.finalize; for kind 4 the release has already happened in the
        // finally block of loadFirstNote.
        switch (this.queryKind) {
            case 0:
                this.$sqlQuery.release();
                return;
            case 1:
                this.$sqlQuery.release();
                return;
            case 2:
                this.$sqlQuery.release();
                return;
            case 3:
                this.$sqlQuery.release();
                return;
            case 5:
                this.$sqlQuery.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Dispatches on queryKind. Kinds 0, 1, 2 and the default branch run identical code, each
     * returning an ArrayList with one PopulatedNoteEntity per cursor row in cursor order. An empty
     * result set gives an empty list, not null. Kind 3 returns one PopulatedNoteEntity or null,
     * and kind 4 one NoteEntity or null. A missing column or a null required date throws out of
     * call after the cursor is closed and the transaction ended.
     */
    @Override
    public final Object call() {
        switch (this.queryKind) {
            case 0: {
                // Takes the database and converter from the owner once. The transaction, the
                // cursor and both attach calls below all act on this same database.
                NoteRelationsDao noteRelationsDao = this.owner;
                RoomDatabase database = noteRelationsDao.database;
                InstantConverter converter = noteRelationsDao.converter;
                // The note query and the related-row lookups made inside attachTasks and
                // attachMedia all run in one transaction, so they read the same database state.
                // setTransactionSuccessful is reached only after every row has converted, so any
                // exception ends the transaction without marking it successful.
                database.beginTransaction();
                try {
                    // Passes true for the third argument, where loadFirstNote passes false. The
                    // inner finally closes this cursor on every exit.
                    Cursor cursor = DBUtil.query(database, this.$sqlQuery, true, null);
                    try {
                        // Every column index is resolved by name once, before any row is read. If
                        // the query's result set lacks any of these fifteen names,
                        // getColumnIndexOrThrow throws before any work is done.
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int dateCreatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
                        int dateModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                        int noteTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noteType");
                        int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                        int isCheckedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                        int isPinnedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
                        int isTrashedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isTrashed");
                        int isArchivedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
                        int reminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminder");
                        int isLockedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                        int htmlContentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "htmlContent");
                        int deletedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                        // Both maps are keyed by note id. The initial capacity of 10 only sizes
                        // the backing arrays; the maps grow past it as more ids arrive.
                        LongSparseArray tasksByNoteId = new LongSparseArray(10);
                        LongSparseArray mediaByNoteId = new LongSparseArray(10);
                        // Prepare an empty list per note id before the related rows are attached.
                        while (cursor.moveToNext()) {
                            long taskKey = cursor.getLong(idColumn);
                            // The containsKey check keeps the first list created for an id. For
                            // rows with ids 7, 9, 7 each map ends with two keys, 7 and 9, and both
                            // rows with id 7 later receive the same list objects.
                            if (!tasksByNoteId.containsKey(taskKey)) {
                                tasksByNoteId.put(taskKey, new ArrayList());
                            }
                            // Reads the same id column again for the media map, so the two maps
                            // always end with identical key sets.
                            long mediaKey = cursor.getLong(idColumn);
                            if (!mediaByNoteId.containsKey(mediaKey)) {
                                mediaByNoteId.put(mediaKey, new ArrayList());
                            }
                        }
                        // Rewinds to just before row 0. Without this, the second loop's first
                        // moveToNext would find the cursor already past the last row, and the
                        // result would be empty.
                        cursor.moveToPosition(-1);
                        // The maps are passed only after the first pass has keyed every id, so
                        // both attach calls see the full id set. Whatever they put into the lists
                        // is what each row picks up below. An empty cursor passes two empty maps.
                        noteRelationsDao.attachTasks(tasksByNoteId);
                        noteRelationsDao.attachMedia(mediaByNoteId);
                        // Sized from the row count, because the list gets exactly one entry per
                        // row, repeated ids included.
                        ArrayList result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idColumn);
                            String title = cursor.getString(titleColumn);
                            String content = cursor.getString(contentColumn);
                            // getClass only dereferences converter, so a null converter throws
                            // NullPointerException here before any row is built. toInstant itself
                            // is called statically.
                            converter.getClass();
                            // isNull turns an SQL NULL into a null Long before conversion, so the
                            // converter is never handed a number read from a NULL column.
                            Instant dateCreated = InstantConverter.toInstant(cursor.isNull(dateCreatedColumn) ? null : Long.valueOf(cursor.getLong(dateCreatedColumn)));
                            // dateCreated and dateModified are required. If either converts to
                            // null, the IllegalStateException aborts the whole call, and no
                            // partial list is returned.
                            if (dateCreated != null) {
                                Instant dateModified = InstantConverter.toInstant(cursor.isNull(dateModifiedColumn) ? null : Long.valueOf(cursor.getLong(dateModifiedColumn)));
                                if (dateModified != null) {
                                    // Flag columns are integers read as "not zero": 0 gives false,
                                    // while 1 or any other non-zero value gives true. reminder,
                                    // htmlContent and deletedAt may be null, and each is guarded
                                    // by isNull before it is read.
                                    NoteEntity noteEntity = new NoteEntity(id, title, content, dateCreated, dateModified, cursor.getString(noteTypeColumn), cursor.getString(categoryColumn), cursor.getInt(isCheckedColumn) != 0, cursor.getInt(isPinnedColumn) != 0, cursor.getInt(isTrashedColumn) != 0, cursor.getInt(isArchivedColumn) != 0, InstantConverter.toInstant(cursor.isNull(reminderColumn) ? null : Long.valueOf(cursor.getLong(reminderColumn))), cursor.getInt(isLockedColumn) != 0, cursor.isNull(htmlContentColumn) ? null : cursor.getString(htmlContentColumn), InstantConverter.toInstant(cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn))));
                                    // Looks up, by this row's id, the lists created in the first
                                    // pass and passed through attachTasks and attachMedia.
                                    ArrayList tasks = (ArrayList) tasksByNoteId.get(cursor.getLong(idColumn));
                                    ArrayList media = (ArrayList) mediaByNoteId.get(cursor.getLong(idColumn));
                                    result.add(new PopulatedNoteEntity(noteEntity, tasks, media));
                                } else {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                                }
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                            }
                        }
                        // Marks the transaction successful only after the last row is built, so
                        // the outer endTransaction commits only a fully read result.
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        // Closes the cursor before the outer finally ends the transaction, on a
                        // normal return and on an exception alike.
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Kind 1 runs exactly the steps of kind 0 on its own bound query. Which rows come back
            // depends only on the query passed to the constructor.
            case 1: {
                NoteRelationsDao noteRelationsDao = this.owner;
                RoomDatabase database = noteRelationsDao.database;
                InstantConverter converter = noteRelationsDao.converter;
                // The single transaction again covers the note rows and the rows the attach calls
                // read.
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, this.$sqlQuery, true, null);
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int dateCreatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
                        int dateModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                        int noteTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noteType");
                        int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                        int isCheckedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                        int isPinnedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
                        int isTrashedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isTrashed");
                        int isArchivedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
                        int reminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminder");
                        int isLockedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                        int htmlContentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "htmlContent");
                        int deletedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                        LongSparseArray tasksByNoteId = new LongSparseArray(10);
                        LongSparseArray mediaByNoteId = new LongSparseArray(10);
                        // The first pass only collects ids; no row is converted until the cursor
                        // is rewound.
                        while (cursor.moveToNext()) {
                            long taskKey = cursor.getLong(idColumn);
                            if (!tasksByNoteId.containsKey(taskKey)) {
                                tasksByNoteId.put(taskKey, new ArrayList());
                            }
                            long mediaKey = cursor.getLong(idColumn);
                            if (!mediaByNoteId.containsKey(mediaKey)) {
                                mediaByNoteId.put(mediaKey, new ArrayList());
                            }
                        }
                        // Rewinding is required so that the conversion loop starts at row 0 rather
                        // than past the end.
                        cursor.moveToPosition(-1);
                        noteRelationsDao.attachTasks(tasksByNoteId);
                        noteRelationsDao.attachMedia(mediaByNoteId);
                        ArrayList result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idColumn);
                            String title = cursor.getString(titleColumn);
                            String content = cursor.getString(contentColumn);
                            // Same null check on the converter, made once per row before the dates
                            // are converted.
                            converter.getClass();
                            Instant dateCreated = InstantConverter.toInstant(cursor.isNull(dateCreatedColumn) ? null : Long.valueOf(cursor.getLong(dateCreatedColumn)));
                            // A null creation or modification date throws, leaving the transaction
                            // unmarked and discarding every row built so far.
                            if (dateCreated != null) {
                                Instant dateModified = InstantConverter.toInstant(cursor.isNull(dateModifiedColumn) ? null : Long.valueOf(cursor.getLong(dateModifiedColumn)));
                                if (dateModified != null) {
                                    NoteEntity noteEntity = new NoteEntity(id, title, content, dateCreated, dateModified, cursor.getString(noteTypeColumn), cursor.getString(categoryColumn), cursor.getInt(isCheckedColumn) != 0, cursor.getInt(isPinnedColumn) != 0, cursor.getInt(isTrashedColumn) != 0, cursor.getInt(isArchivedColumn) != 0, InstantConverter.toInstant(cursor.isNull(reminderColumn) ? null : Long.valueOf(cursor.getLong(reminderColumn))), cursor.getInt(isLockedColumn) != 0, cursor.isNull(htmlContentColumn) ? null : cursor.getString(htmlContentColumn), InstantConverter.toInstant(cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn))));
                                    ArrayList tasks = (ArrayList) tasksByNoteId.get(cursor.getLong(idColumn));
                                    ArrayList media = (ArrayList) mediaByNoteId.get(cursor.getLong(idColumn));
                                    result.add(new PopulatedNoteEntity(noteEntity, tasks, media));
                                } else {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                                }
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                            }
                        }
                        // Reached only when every row converted, so a partial list is never
                        // committed or returned.
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Kind 2 is another copy of the list-building path, with the same column names, the
            // same two passes and the same result type.
            case 2: {
                NoteRelationsDao noteRelationsDao = this.owner;
                RoomDatabase database = noteRelationsDao.database;
                InstantConverter converter = noteRelationsDao.converter;
                database.beginTransaction();
                try {
                    // One cursor serves both passes, so its rows are read twice rather than
                    // queried twice.
                    Cursor cursor = DBUtil.query(database, this.$sqlQuery, true, null);
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int dateCreatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
                        int dateModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                        int noteTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noteType");
                        int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                        int isCheckedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                        int isPinnedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
                        int isTrashedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isTrashed");
                        int isArchivedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
                        int reminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminder");
                        int isLockedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                        int htmlContentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "htmlContent");
                        int deletedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                        LongSparseArray tasksByNoteId = new LongSparseArray(10);
                        LongSparseArray mediaByNoteId = new LongSparseArray(10);
                        // Builds the id keys; repeated ids share one list per map.
                        while (cursor.moveToNext()) {
                            long taskKey = cursor.getLong(idColumn);
                            if (!tasksByNoteId.containsKey(taskKey)) {
                                tasksByNoteId.put(taskKey, new ArrayList());
                            }
                            long mediaKey = cursor.getLong(idColumn);
                            if (!mediaByNoteId.containsKey(mediaKey)) {
                                mediaByNoteId.put(mediaKey, new ArrayList());
                            }
                        }
                        // Puts the cursor back before row 0 for the conversion loop.
                        cursor.moveToPosition(-1);
                        noteRelationsDao.attachTasks(tasksByNoteId);
                        noteRelationsDao.attachMedia(mediaByNoteId);
                        // One entry per row, so a result with 3 rows yields a list of size 3 even
                        // if two rows share an id.
                        ArrayList result = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idColumn);
                            String title = cursor.getString(titleColumn);
                            String content = cursor.getString(contentColumn);
                            converter.getClass();
                            Instant dateCreated = InstantConverter.toInstant(cursor.isNull(dateCreatedColumn) ? null : Long.valueOf(cursor.getLong(dateCreatedColumn)));
                            if (dateCreated != null) {
                                Instant dateModified = InstantConverter.toInstant(cursor.isNull(dateModifiedColumn) ? null : Long.valueOf(cursor.getLong(dateModifiedColumn)));
                                if (dateModified != null) {
                                    NoteEntity noteEntity = new NoteEntity(id, title, content, dateCreated, dateModified, cursor.getString(noteTypeColumn), cursor.getString(categoryColumn), cursor.getInt(isCheckedColumn) != 0, cursor.getInt(isPinnedColumn) != 0, cursor.getInt(isTrashedColumn) != 0, cursor.getInt(isArchivedColumn) != 0, InstantConverter.toInstant(cursor.isNull(reminderColumn) ? null : Long.valueOf(cursor.getLong(reminderColumn))), cursor.getInt(isLockedColumn) != 0, cursor.isNull(htmlContentColumn) ? null : cursor.getString(htmlContentColumn), InstantConverter.toInstant(cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn))));
                                    ArrayList tasks = (ArrayList) tasksByNoteId.get(cursor.getLong(idColumn));
                                    ArrayList media = (ArrayList) mediaByNoteId.get(cursor.getLong(idColumn));
                                    result.add(new PopulatedNoteEntity(noteEntity, tasks, media));
                                } else {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                                }
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                            }
                        }
                        // Commits only after a complete pass; an exception above skips this line.
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
            // Kinds 3 and 4 delegate to helpers that return a single object, or null when the
            // query returns no rows.
            case 3:
                return loadFirstPopulatedNote();
            case 4:
                return loadFirstNote();
            // Every queryKind other than 0 to 4, including 5, lands here and builds a list exactly
            // as kind 0 does.
            default: {
                NoteRelationsDao noteRelationsDao = this.owner;
                RoomDatabase database = noteRelationsDao.database;
                InstantConverter converter = noteRelationsDao.converter;
                // Opens the same kind of transaction around the cursor and the attach calls.
                database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(database, this.$sqlQuery, true, null);
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                        int dateCreatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
                        int dateModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                        int noteTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noteType");
                        int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                        int isCheckedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                        int isPinnedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
                        int isTrashedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isTrashed");
                        int isArchivedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
                        int reminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminder");
                        int isLockedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                        int htmlContentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "htmlContent");
                        int deletedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                        LongSparseArray tasksByNoteId = new LongSparseArray(10);
                        LongSparseArray mediaByNoteId = new LongSparseArray(10);
                        // Keys each distinct id once in both maps.
                        while (cursor.moveToNext()) {
                            long taskKey = cursor.getLong(idColumn);
                            if (!tasksByNoteId.containsKey(taskKey)) {
                                tasksByNoteId.put(taskKey, new ArrayList());
                            }
                            long mediaKey = cursor.getLong(idColumn);
                            if (!mediaByNoteId.containsKey(mediaKey)) {
                                mediaByNoteId.put(mediaKey, new ArrayList());
                            }
                        }
                        // Required rewind before the conversion pass.
                        cursor.moveToPosition(-1);
                        noteRelationsDao.attachTasks(tasksByNoteId);
                        noteRelationsDao.attachMedia(mediaByNoteId);
                        ArrayList result = new ArrayList(cursor.getCount());
                        // Each row becomes a NoteEntity wrapped with its id's task and media
                        // lists.
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idColumn);
                            String title = cursor.getString(titleColumn);
                            String content = cursor.getString(contentColumn);
                            converter.getClass();
                            Instant dateCreated = InstantConverter.toInstant(cursor.isNull(dateCreatedColumn) ? null : Long.valueOf(cursor.getLong(dateCreatedColumn)));
                            if (dateCreated != null) {
                                Instant dateModified = InstantConverter.toInstant(cursor.isNull(dateModifiedColumn) ? null : Long.valueOf(cursor.getLong(dateModifiedColumn)));
                                if (dateModified != null) {
                                    NoteEntity noteEntity = new NoteEntity(id, title, content, dateCreated, dateModified, cursor.getString(noteTypeColumn), cursor.getString(categoryColumn), cursor.getInt(isCheckedColumn) != 0, cursor.getInt(isPinnedColumn) != 0, cursor.getInt(isTrashedColumn) != 0, cursor.getInt(isArchivedColumn) != 0, InstantConverter.toInstant(cursor.isNull(reminderColumn) ? null : Long.valueOf(cursor.getLong(reminderColumn))), cursor.getInt(isLockedColumn) != 0, cursor.isNull(htmlContentColumn) ? null : cursor.getString(htmlContentColumn), InstantConverter.toInstant(cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn))));
                                    ArrayList tasks = (ArrayList) tasksByNoteId.get(cursor.getLong(idColumn));
                                    ArrayList media = (ArrayList) mediaByNoteId.get(cursor.getLong(idColumn));
                                    result.add(new PopulatedNoteEntity(noteEntity, tasks, media));
                                } else {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                                }
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                            }
                        }
                        // Successful only after all rows are converted.
                        database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    // Ends the transaction whether the branch returned or threw; without the
                    // successful mark, the transaction is not committed.
                    database.endTransaction();
                }
            }
        }
    }

    /**
     * Used for kind 3. It runs the same two-pass scheme, but only row 0 becomes the result, so
     * attachTasks and attachMedia still receive the ids of every row. It returns null for an empty
     * cursor, and does not release the query itself; finalize does that for kind 3.
     */
    private final PopulatedNoteEntity loadFirstPopulatedNote() {
        RoomDatabase database = this.owner.database;
        InstantConverter converter = this.owner.converter;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.$sqlQuery, true, null);
            try {
                int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                int dateCreatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
                int dateModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
                int noteTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noteType");
                int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                int isCheckedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
                int isPinnedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
                int isTrashedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isTrashed");
                int isArchivedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
                int reminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminder");
                int isLockedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                int htmlContentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "htmlContent");
                int deletedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                // Stays null unless moveToFirst succeeds, and that null is what an empty result
                // returns.
                PopulatedNoteEntity populatedNoteEntity = null;
                LongSparseArray tasksByNoteId = new LongSparseArray(10);
                LongSparseArray mediaByNoteId = new LongSparseArray(10);
                // Keys every row's id, not only the first row's, before handing the maps on.
                while (cursor.moveToNext()) {
                    long taskKey = cursor.getLong(idColumn);
                    if (!tasksByNoteId.containsKey(taskKey)) {
                        tasksByNoteId.put(taskKey, new ArrayList());
                    }
                    long mediaKey = cursor.getLong(idColumn);
                    if (!mediaByNoteId.containsKey(mediaKey)) {
                        mediaByNoteId.put(mediaKey, new ArrayList());
                    }
                }
                cursor.moveToPosition(-1);
                // The attach calls run before the first row is read, so the lists looked up below
                // already hold whatever those calls put into them.
                this.owner.attachTasks(tasksByNoteId);
                this.owner.attachMedia(mediaByNoteId);
                // Reads only row 0. Later rows contributed ids to the maps but produce no entity.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(idColumn);
                    String title = cursor.getString(titleColumn);
                    String content = cursor.getString(contentColumn);
                    // Dereferences the converter so that a null one fails before conversion.
                    converter.getClass();
                    Instant dateCreated = InstantConverter.toInstant(cursor.isNull(dateCreatedColumn) ? null : Long.valueOf(cursor.getLong(dateCreatedColumn)));
                    // As in the list kinds, a null creation or modification date throws instead of
                    // returning a partial entity.
                    if (dateCreated != null) {
                        Instant dateModified = InstantConverter.toInstant(cursor.isNull(dateModifiedColumn) ? null : Long.valueOf(cursor.getLong(dateModifiedColumn)));
                        if (dateModified != null) {
                            // Each column goes into a local in the order the NoteEntity
                            // constructor takes them. Flags use the same non-zero rule, and the
                            // three nullable fields are guarded by isNull.
                            String noteType = cursor.getString(noteTypeColumn);
                            String category = cursor.getString(categoryColumn);
                            boolean isChecked = cursor.getInt(isCheckedColumn) != 0;
                            boolean isPinned = cursor.getInt(isPinnedColumn) != 0;
                            boolean isTrashed = cursor.getInt(isTrashedColumn) != 0;
                            boolean isArchived = cursor.getInt(isArchivedColumn) != 0;
                            Instant reminder = InstantConverter.toInstant(cursor.isNull(reminderColumn) ? null : Long.valueOf(cursor.getLong(reminderColumn)));
                            boolean isLocked = cursor.getInt(isLockedColumn) != 0;
                            String htmlContent = cursor.isNull(htmlContentColumn) ? null : cursor.getString(htmlContentColumn);
                            Instant deletedAt = InstantConverter.toInstant(cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn)));
                            NoteEntity noteEntity = new NoteEntity(id, title, content, dateCreated, dateModified, noteType, category, isChecked, isPinned, isTrashed, isArchived, reminder, isLocked, htmlContent, deletedAt);
                            // Picks the lists for row 0's id from the maps that the attach calls
                            // received.
                            ArrayList tasks = (ArrayList) tasksByNoteId.get(cursor.getLong(idColumn));
                            ArrayList media = (ArrayList) mediaByNoteId.get(cursor.getLong(idColumn));
                            populatedNoteEntity = new PopulatedNoteEntity(noteEntity, tasks, media);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                        }
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                    }
                }
                // The transaction is marked successful for the null result as well, since an empty
                // cursor is not an error.
                database.setTransactionSuccessful();
                return populatedNoteEntity;
            } finally {
                cursor.close();
            }
        } finally {
            // Ends the transaction after the cursor has been closed, on every exit path.
            database.endTransaction();
        }
    }

    /**
     * Used for kind 4. It reads only the note columns of the first row, with no transaction and no
     * task or media lookup, and returns a NoteEntity or null. It passes false as the third
     * argument to DBUtil.query and releases the query in its own finally block.
     */
    private final NoteEntity loadFirstNote() {
        Cursor cursor = DBUtil.query(this.owner.database, this.$sqlQuery, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int contentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int dateCreatedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
            int dateModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
            int noteTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noteType");
            int categoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int isCheckedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
            int isPinnedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
            int isTrashedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isTrashed");
            int isArchivedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
            int reminderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reminder");
            int isLockedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
            int htmlContentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "htmlContent");
            int deletedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
            // Remains null when the cursor has no rows, which is this method's empty result.
            NoteEntity noteEntity = null;
            // Only row 0 is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idColumn);
                String title = cursor.getString(titleColumn);
                String content = cursor.getString(contentColumn);
                // Reaches the converter through the owner each time and dereferences it before
                // converting dates.
                this.owner.converter.getClass();
                Instant dateCreated = InstantConverter.toInstant(cursor.isNull(dateCreatedColumn) ? null : Long.valueOf(cursor.getLong(dateCreatedColumn)));
                // A null creation date throws before the modification date is read, and the
                // finally block below still closes and releases.
                if (dateCreated != null) {
                    Instant dateModified = InstantConverter.toInstant(cursor.isNull(dateModifiedColumn) ? null : Long.valueOf(cursor.getLong(dateModifiedColumn)));
                    if (dateModified != null) {
                        // Built with the same column mapping as the populated paths, but without
                        // task or media lists.
                        noteEntity = new NoteEntity(id, title, content, dateCreated, dateModified, cursor.getString(noteTypeColumn), cursor.getString(categoryColumn), cursor.getInt(isCheckedColumn) != 0, cursor.getInt(isPinnedColumn) != 0, cursor.getInt(isTrashedColumn) != 0, cursor.getInt(isArchivedColumn) != 0, InstantConverter.toInstant(cursor.isNull(reminderColumn) ? null : Long.valueOf(cursor.getLong(reminderColumn))), cursor.getInt(isLockedColumn) != 0, cursor.isNull(htmlContentColumn) ? null : cursor.getString(htmlContentColumn), InstantConverter.toInstant(cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn))));
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                }
            }
            return noteEntity;
        } finally {
            // Closes the cursor and then releases the query, on both return and exception. This is
            // why finalize leaves kind 4 to super.finalize.
            cursor.close();
            this.$sqlQuery.release();
        }
    }
}
