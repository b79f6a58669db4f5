/*
 * Runs a prepared Room query against NoteMediaDao's database and maps rows to MediaEntity objects.
 * Kind 0 returns the first row's entity, or null when there are no rows; any other kind returns an
 * ArrayList of every row. Both paths look up columns by name and convert the two time columns
 * through InstantConverter. Both also close the cursor and release the query in finally, so the
 * query is given up after the first call.
 */
package app.notes.dao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lanvavia.notes.database.converter.InstantConverter;

import android.database.Cursor;

import com.lanvavia.notes.database.entity.MediaEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlinx.datetime.Instant;

public final class MediaQueryCallable implements Callable {

    public final RoomSQLiteQuery query;
    public final int kind;
    public final NoteMediaDao dao;

    public MediaQueryCallable(NoteMediaDao dao, RoomSQLiteQuery query, int kind) {
        this.kind  = kind;
        this.dao   = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Only 0 selects the single-row path; every other value, not just 1, falls through to the
        // list path below.
        if (kind == 0) {
            var db = dao.database;
            // False asks DBUtil not to copy the cursor, and null passes no cancellation signal.
            Cursor crs = DBUtil.query(db, query, false, null);
            try {
                String colPath = "path";
                // getColumnIndexOrThrow throws when the result lacks a named column, rather than
                // returning an index that would read the wrong data.
                var iPath = CursorUtil.getColumnIndexOrThrow(crs, colPath);
                String colNoteId = "noteId";
                var iNoteId = CursorUtil.getColumnIndexOrThrow(crs, colNoteId);
                String colMime = "mimeType";
                var iMime = CursorUtil.getColumnIndexOrThrow(crs, colMime);
                String colMedia = "mediaType";
                var iMedia = CursorUtil.getColumnIndexOrThrow(crs, colMedia);
                String colDuration = "duration";
                var iDuration = CursorUtil.getColumnIndexOrThrow(crs, colDuration);
                String colDate = "dateCreated";
                var iDate = CursorUtil.getColumnIndexOrThrow(crs, colDate);
                String colEtag = "cloudId";
                var iEtag = CursorUtil.getColumnIndexOrThrow(crs, colEtag);
                String colDeleted = "deletedAt";
                var iDeleted = CursorUtil.getColumnIndexOrThrow(crs, colDeleted);
                MediaEntity mEnt = null;
                // Only the first row is read: extra rows are ignored, and an empty result leaves
                // mEnt null, which is what call() returns.
                if (crs.moveToFirst()) {
                    var _tmpPath = crs.getString(iPath);
                    var _tmpNoteId = crs.getLong(iNoteId);
                    var _tmpMimeType = crs.getString(iMime);
                    var _tmpMediaType = crs.getString(iMedia);
                    var _tmpDuration = crs.getLong(iDuration);
                    // isNull is checked first so that a SQL NULL reaches the converter as a null
                    // Long instead of as a number from getLong.
                    Long _tmp = crs.isNull(iDate) ? null : crs.getLong(iDate);
                    
                    // Convert to Instant using the converter
                    Instant _tmpDateCreated = InstantConverter.toInstant(_tmp);
                    // Ensure required field is non-null (Room convention)
                    if (_tmpDateCreated == null) {
                        // When the converter yields no Instant, the whole call aborts, but the
                        // finally block below still closes the cursor and releases the query.
                        throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                    }

                    var _tmpCloudId = crs.isNull(iEtag) ? null : crs.getString(iEtag);
                    // deletedAt gets no null check, so whatever the converter returns for it, null
                    // included, goes into the entity.
                    Long _tmp_1 = crs.isNull(iDeleted) ? null : crs.getLong(iDeleted);
                    
                    // Convert to Instant (nullable field)
                    Instant _tmpDeletedAt = InstantConverter.toInstant(_tmp_1);
                    
                    // The argument order must match MediaEntity's parameters: path, noteId,
                    // mimeType, mediaType, duration, dateCreated, cloudId, deletedAt.
                    mEnt = new MediaEntity(_tmpPath, _tmpNoteId, _tmpMimeType, _tmpMediaType, _tmpDuration, _tmpDateCreated, _tmpCloudId, _tmpDeletedAt);
                }
                return mEnt;
            } finally {
                // This runs on every exit, including the IllegalStateException above.
                crs.close();
                query.release();
            }
        }
        var db = dao.database;
        Cursor crs = DBUtil.query(db, query, false, null);
        try {
            var iPath = CursorUtil.getColumnIndexOrThrow(crs, "path");
            var iNoteId = CursorUtil.getColumnIndexOrThrow(crs, "noteId");
            var iMime = CursorUtil.getColumnIndexOrThrow(crs, "mimeType");
            var iMedia = CursorUtil.getColumnIndexOrThrow(crs, "mediaType");
            var iDuration = CursorUtil.getColumnIndexOrThrow(crs, "duration");
            var iDate = CursorUtil.getColumnIndexOrThrow(crs, "dateCreated");
            var iEtag = CursorUtil.getColumnIndexOrThrow(crs, "cloudId");
            var iDeleted = CursorUtil.getColumnIndexOrThrow(crs, "deletedAt");
            // The list is presized to the row count. For example, 3 matching rows give capacity 3
            // and then a list of 3 entities in cursor order, while no rows give an empty list,
            // never null.
            ArrayList result = new ArrayList(crs.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            while (crs.moveToNext()) {
                var _tmpPath = crs.getString(iPath);
                var _tmpNoteId = crs.getLong(iNoteId);
                var _tmpMimeType = crs.getString(iMime);
                var _tmpMediaType = crs.getString(iMedia);
                var _tmpDuration = crs.getLong(iDuration);
                Long _tmp = crs.isNull(iDate) ? null : crs.getLong(iDate);
                
                // Convert to Instant using the converter
                Instant _tmpDateCreated = InstantConverter.toInstant(_tmp);
                // Ensure required field is non-null (Room convention)
                if (_tmpDateCreated == null) {
                    // One row with a missing date aborts the whole list, and the entities already
                    // built are discarded.
                    throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.");
                }

                var _tmpCloudId = crs.isNull(iEtag) ? null : crs.getString(iEtag);
                Long _tmp_1 = crs.isNull(iDeleted) ? null : crs.getLong(iDeleted);
                
                // Convert to Instant (nullable field)
                Instant _tmpDeletedAt = InstantConverter.toInstant(_tmp_1);
                
                MediaEntity mEnt = new MediaEntity(_tmpPath, _tmpNoteId, _tmpMimeType, _tmpMediaType, _tmpDuration, _tmpDateCreated, _tmpCloudId, _tmpDeletedAt);
                result.add(mEnt);
            }
            return result;
        } finally {
            crs.close();
            query.release();
        }
    }
}
