/*
 * Builds UPDATE OR ABORT statements that rewrite every column of an existing row, for the same
 * three kinds as the insert adapter. bind reuses EntityInsertAdapter.bindColumns for the SET list
 * and then binds the WHERE key after the count it returns. The table's primary key finds the row.
 */
package app.notes.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvavia.notes.database.entity.MediaEntity;
import com.lanvavia.notes.database.entity.NoteEntity;
import com.lanvavia.notes.database.entity.TaskEntity;

/**
 * The update half of a DAO's upsert: rewrites a row by its primary key. kind 0: MediaEntity,
 * 1: NoteEntity, 2: TaskEntity.
 */
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final Object dao;
    public final int kind;

    public EntityUpdateAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE OR ABORT `MediaEntity` SET `path` = ?,`noteId` = ?,`mimeType` = ?,`mediaType` = ?,`duration` = ?,`dateCreated` = ?,`cloudId` = ?,`deletedAt` = ? WHERE `path` = ?";
            case 1:
                return "UPDATE OR ABORT `NoteEntity` SET `id` = ?,`title` = ?,`content` = ?,`dateCreated` = ?,`dateModified` = ?,`noteType` = ?,`category` = ?,`isChecked` = ?,`isPinned` = ?,`isTrashed` = ?,`isArchived` = ?,`reminder` = ?,`isLocked` = ?,`htmlContent` = ?,`deletedAt` = ? WHERE `id` = ?";
            default:
                // A task is matched by both id and noteId, so a stored task with the same id under
                // another note is not changed.
                return "UPDATE OR ABORT `TaskEntity` SET `id` = ?,`noteId` = ?,`title` = ?,`order` = ?,`isChecked` = ?,`deletedAt` = ? WHERE `id` = ? AND `noteId` = ?";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // bound is 8, 15 or 6 by kind, so the key lands at 9 for media, 16 for a note, and 7 and 8
        // for a task.
        int bound = EntityInsertAdapter.bindColumns(statement, entity, kind);
        switch (kind) {
            case 0:
                // The WHERE uses the entity's own path, the same value the SET writes, so this
                // update can only rewrite the row that already has that path.
                statement.bindString(bound + 1, ((MediaEntity) entity).getPath());
                break;
            case 1:
                statement.bindLong(bound + 1, ((NoteEntity) entity).getId());
                break;
            default:
                statement.bindLong(bound + 1, ((TaskEntity) entity).getId());
                statement.bindLong(bound + 2, ((TaskEntity) entity).getNoteId());
                break;
        }
    }
}
