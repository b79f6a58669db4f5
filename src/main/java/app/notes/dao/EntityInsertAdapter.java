/*
 * Builds and binds the INSERT statements for three entity tables, choosing the table by kind.
 * bindColumns is shared with the update adapter: it fills the SET list, and the update adapter
 * binds its WHERE key at the positions after the count bindColumns returns. Nullable columns
 * (cloudId, htmlContent and every Instant) bind SQL NULL instead of a value.
 * checkUniquenessException decides whether a failed insert may turn into an update or must fail.
 */
package app.notes.dao;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvavia.notes.database.converter.InstantConverter;
import com.lanvavia.notes.database.entity.MediaEntity;
import com.lanvavia.notes.database.entity.NoteEntity;
import com.lanvavia.notes.database.entity.TaskEntity;

import kotlinx.datetime.Instant;

/**
 * The insert half of a DAO's upsert. kind 0: MediaEntity, 1: NoteEntity, 2: TaskEntity.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    /**
     * Selects both the query text and the binding order. Only 0 and 1 are matched exactly and
     * every other value falls to the TaskEntity branch, so a kind of 5 behaves as 2.
     */
    public final int kind;

    public EntityInsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // The column order in each INSERT must match the parameter indices in bindColumns;
        // reordering one without the other stores values in the wrong columns without any error.
        switch (kind) {
            case 0:
                return "INSERT INTO `MediaEntity` (`path`,`noteId`,`mimeType`,`mediaType`,`duration`,`dateCreated`,`cloudId`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT INTO `NoteEntity` (`id`,`title`,`content`,`dateCreated`,`dateModified`,`noteType`,`category`,`isChecked`,`isPinned`,`isTrashed`,`isArchived`,`reminder`,`isLocked`,`htmlContent`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `TaskEntity` (`id`,`noteId`,`title`,`order`,`isChecked`,`deletedAt`) VALUES (?,?,?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // The returned count is not needed here, because an INSERT has exactly one parameter per
        // column.
        bindColumns(statement, entity, kind);
    }

    /**
     * Binds every column of the entity in table order from parameter 1 and returns the number
     * bound, so an UPDATE can bind its key after them.
     */
    static int bindColumns(SupportSQLiteStatement statement, Object entity, int kind) {
        // The entity must be of the type its kind names; a NoteEntity passed with kind 0 fails at
        // the MediaEntity cast.
        switch (kind) {
            case 0: {
                MediaEntity media = (MediaEntity) entity;
                statement.bindString(1, media.getPath());
                statement.bindLong(2, media.getNoteId());
                statement.bindString(3, media.getMimeType());
                statement.bindString(4, media.getMediaType());
                statement.bindLong(5, media.getDuration());
                bindInstant(statement, 6, media.getDateCreated());
                // A null cloudId is bound as SQL NULL instead of being passed to bindString.
                if (media.getCloudId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, media.getCloudId());
                }
                bindInstant(statement, 8, media.getDeletedAt());
                // 8 matches the eight MediaEntity placeholders, so the update adapter binds its
                // path key at 9.
                return 8;
            }
            case 1: {
                NoteEntity note = (NoteEntity) entity;
                statement.bindLong(1, note.getId());
                statement.bindString(2, note.getTitle());
                statement.bindString(3, note.getContent());
                bindInstant(statement, 4, note.getDateCreated());
                bindInstant(statement, 5, note.getDateModified());
                statement.bindString(6, note.getNoteType());
                statement.bindString(7, note.getCategory());
                // SQLite has no boolean type, so each flag is stored as the integer 1 or 0.
                statement.bindLong(8, note.isChecked() ? 1L : 0L);
                statement.bindLong(9, note.isPinned() ? 1L : 0L);
                statement.bindLong(10, note.isTrashed() ? 1L : 0L);
                statement.bindLong(11, note.isArchived() ? 1L : 0L);
                bindInstant(statement, 12, note.getReminder());
                statement.bindLong(13, note.isLocked() ? 1L : 0L);
                if (note.getHtmlContent() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, note.getHtmlContent());
                }
                bindInstant(statement, 15, note.getDeletedAt());
                // 15 matches the fifteen NoteEntity placeholders, so the update adapter binds the
                // id at 16.
                return 15;
            }
            default: {
                TaskEntity task = (TaskEntity) entity;
                statement.bindLong(1, task.getId());
                statement.bindLong(2, task.getNoteId());
                statement.bindString(3, task.getTitle());
                statement.bindLong(4, task.getOrder());
                statement.bindLong(5, task.isChecked() ? 1L : 0L);
                bindInstant(statement, 6, task.getDeletedAt());
                // 6 matches the six TaskEntity placeholders, so the update adapter binds id at 7
                // and noteId at 8.
                return 6;
            }
        }
    }

    private static void bindInstant(SupportSQLiteStatement statement, int index, Instant value) {
        // Every Instant goes through the converter; a null Long result binds NULL, and any other
        // result binds that number as a long.
        Long millis = new InstantConverter().fromInstant(value);
        if (millis == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, millis);
        }
    }

    /**
     * An upsert falls back to an update only when the insert broke the primary key; any other
     * constraint failure is rethrown.
     */
    public static void checkUniquenessException(SQLiteConstraintException error) {
        // The check is on message text only: a message containing "unique" or "UNIQUE", or either
        // of the two code strings, returns normally so the caller updates instead. A null message,
        // or any other text such as a NOT NULL failure, rethrows the original exception.
        String message = error.getMessage();
        if (message == null || !(message.contains("unique") || message.contains("UNIQUE")
                || message.contains("2067") || message.contains("1555"))) {
            throw error;
        }
    }
}
