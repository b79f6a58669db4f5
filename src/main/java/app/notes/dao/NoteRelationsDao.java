/*
 * Holds the note table's adapters and builds an observable list of notes with their tasks and
 * media. observeNotes wraps a sorted note query in a Room flow that re-runs when any of the three
 * listed tables changes. attachTasks and attachMedia fill a LongSparseArray keyed by note id,
 * whose ArrayList values the caller supplies, using one IN query per batch. Maps with over 999
 * keys are split by RelationUtil, which calls back into these same methods through RowsConsumer.
 */
package app.notes.dao;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import com.lanvavia.notes.database.converter.InstantConverter;
import com.lanvavia.notes.database.entity.MediaEntity;
import com.lanvavia.notes.database.entity.PopulatedNoteEntity;
import com.lanvavia.notes.database.entity.TaskEntity;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlinx.datetime.Instant;

/**
 * DAO for notes that loads their related task and media entities in batched queries.
 */
public final class NoteRelationsDao {
    public final InstantConverter converter = new InstantConverter();
    public final RoomDatabase database;
    public final NoteDeleteAdapter deleteAdapter;
    public final DaoStatement insertAdapter;
    /**
     * Used by DaoCallable case 2, which inserts first. On SQLiteConstraintException it passes the
     * error to checkUniquenessException, then updates through updateAdapter and returns -1 as the
     * row id.
     */
    public final EntityInsertAdapter insertionAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final EntityUpsertionAdapter sharedQueries;

    public NoteRelationsDao(RoomDatabase database) {
        this.database = database;
        this.deleteAdapter = new NoteDeleteAdapter(database, 0);
        this.insertAdapter = new DaoStatement(database, 2);
        this.insertionAdapter = new EntityInsertAdapter(this, database, 1);
        this.updateAdapter = new EntityUpdateAdapter(this, database, 1);
        // The upsert adapter reuses the insert and update adapter instances stored in the fields
        // above.
        this.sharedQueries = new EntityUpsertionAdapter(insertionAdapter, updateAdapter);
    }

    /**
     * Appends MediaEntity rows to the list stored under each note id. Keys with no matching rows
     * keep their lists unchanged.
     */
    public final void attachMedia(LongSparseArray map) {
        // An empty map returns at once without building or running a query.
        if (map.size() == 0) return;
        // Above 999 keys a single statement would need over 999 bound parameters. RelationUtil
        // instead splits the map and calls attachMedia on each smaller map through RowsConsumer
        // with kind 1.
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true,
                new RowsConsumer(this, 1));
            return;
        }
        var _stringBuilder = StringUtil.newStringBuilder().append("SELECT `path`,`noteId`,`mimeType`,`mediaType`,`duration`,`dateCreated`,`cloudId`,`deletedAt` FROM `MediaEntity` WHERE `noteId` IN (");
        var _inputSize = map.size();
        // One comma-separated placeholder is added per key. With keys 4, 7 and 9 the SQL ends in
        // IN (?,?,?), and the keys bind to indexes 1, 2 and 3 in keyAt order.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        String str = ")";
        _stringBuilder.append(str);
        var _stmtStr = _stringBuilder.toString();
        var _statement = RoomSQLiteQuery.acquire(_stmtStr, _inputSize);
        var _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            // SQLite parameter indexes start at 1, so _argIndex is always i + 1.
            _statement.bindLong(_argIndex, map.keyAt(i));
            _argIndex++;
        }
        var _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing. Without a noteId column nothing is
            // attached, and finally still closes the cursor.
            var _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "noteId");
            if (_itemKeyIndex == -1) {
                return;
            }
            
            while (_cursor.moveToNext()) {
                var _key = _cursor.getLong(_itemKeyIndex);
                // Rows whose noteId has no list in the map are skipped. Several rows with the same
                // noteId all land in one list, in cursor order.
                var _tmpCollection = (ArrayList)map.get(_key);
                if (_tmpCollection != null) {
                    MediaEntity _tmpItem;
                    // The fixed indexes 0 to 7 follow the column order of the SELECT above, so
                    // reordering that list means changing these reads too.
                    var _tmpPath = _cursor.getString(0);
                    var _tmpNoteId = _cursor.getLong(1);
                    var _tmpMimeType = _cursor.getString(2);
                    var _tmpMediaType = _cursor.getString(3);
                    var _tmpDuration = _cursor.getLong(4);

                    Long _tmp = null;
                    if (!_cursor.isNull(5)) {
                        _tmp = _cursor.getLong(5);
                    }
                    // A missing dateCreated throws part-way through, leaving the rows read so far
                    // already appended to their lists.
                    Instant _tmpDateCreated = InstantConverter.toInstant(_tmp);
                    if (_tmpDateCreated == null) {
                        throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                    }

                    String _tmpCloudId;
                    if (_cursor.isNull(6)) {
                        _tmpCloudId = null;
                    } else {
                        _tmpCloudId = _cursor.getString(6);
                    }

                    Long _tmp_1 = null;
                    if (!_cursor.isNull(7)) {
                        _tmp_1 = _cursor.getLong(7);
                    }
                    Instant _tmpDeletedAt = InstantConverter.toInstant(_tmp_1);

                    _tmpItem = new MediaEntity(_tmpPath, _tmpNoteId, _tmpMimeType, _tmpMediaType,
                        _tmpDuration, _tmpDateCreated, _tmpCloudId, _tmpDeletedAt);
                    _tmpCollection.add(_tmpItem);
                }
            }
            
        } finally {
            _cursor.close();
        }
    }

    /**
     * Uses the same batching and in-place fill as attachMedia, but for TaskEntity rows.
     * RowsConsumer kind 0 routes split batches back here.
     */
    public final void attachTasks(LongSparseArray map) {
        if (map.size() == 0) return;
        if (map.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(map, true,
                new RowsConsumer(this, 0));
            return;
        }
        var _stringBuilder = StringUtil.newStringBuilder().append("SELECT `id`,`noteId`,`title`,`order`,`isChecked`,`deletedAt` FROM `TaskEntity` WHERE `noteId` IN (");
        var _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        String str = ")";
        _stringBuilder.append(str);
        var _stmtStr = _stringBuilder.toString();
        var _statement = RoomSQLiteQuery.acquire(_stmtStr, _inputSize);
        var _argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            _statement.bindLong(_argIndex, map.keyAt(i));
            _argIndex++;
        }
        var _cursor = DBUtil.query(database, _statement, false, null);
        try {
            var _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "noteId");
            if (_itemKeyIndex == -1) {
                return;
            }
            
            while (_cursor.moveToNext()) {
                var _key = _cursor.getLong(_itemKeyIndex);
                var _tmpCollection = (ArrayList)map.get(_key);
                if (_tmpCollection != null) {
                    TaskEntity _tmpItem;
                    var _tmpId = _cursor.getLong(0);
                    var _tmpNoteId = _cursor.getLong(1);
                    var _tmpTitle = _cursor.getString(2);
                    var _tmpOrder = _cursor.getInt(3);
                    // isChecked is stored as an integer: any nonzero value reads as true and 0
                    // reads as false.
                    var _tmpIsChecked = _cursor.getInt(4) != 0;

                    Long _tmp = null;
                    if (!_cursor.isNull(5)) {
                        _tmp = _cursor.getLong(5);
                    }
                    // deletedAt is nullable and is passed to TaskEntity without a check.
                    Instant _tmpDeletedAt = InstantConverter.toInstant(_tmp);

                    _tmpItem = new TaskEntity(_tmpId, _tmpNoteId, _tmpTitle, _tmpOrder,
                        _tmpIsChecked, _tmpDeletedAt);
                    _tmpCollection.add(_tmpItem);
                }
            }
            
        } finally {
            _cursor.close();
        }
    }

    public final Flow<List<PopulatedNoteEntity>> observeNotes() {
        RoomSQLiteQuery statementConstructor;
        PopulatedNoteQuery observer;
        // Takes no bound arguments. Rows sort by isPinned descending, and ties are broken by
        // dateCreated descending.
        statementConstructor = RoomSQLiteQuery.acquire("SELECT * FROM NoteEntity ORDER BY isPinned DESC, dateCreated DESC", 0);
        observer = new PopulatedNoteQuery(this, statementConstructor, 5);
        // True runs each query in a transaction. Listing TaskEntity and MediaEntity makes task or
        // media changes re-emit the flow, not only note changes.
        return CoroutinesRoom.createFlow(database, true, new String[]{"TaskEntity", "MediaEntity", "NoteEntity"}, observer);
    }
}
