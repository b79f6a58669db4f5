package app.notes.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAOs' fixed statements. kind 0: record a media file's Drive id (cloudId, path); 1: delete a
 * media row by path; 2: set a note's lock flag (flag, id); 3: delete the tasks of a note (noteId).
 */
public final class DaoStatement extends SharedSQLiteStatement {
    public final int kind;

    public DaoStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE MediaEntity SET cloudId = ? WHERE path = ?";
            case 1:
                return "DELETE FROM MediaEntity WHERE path = ?";
            case 2:
                return "UPDATE NoteEntity SET isLocked = ? WHERE id = ?";
            default:
                return "DELETE FROM TaskEntity WHERE noteId = ?";
        }
    }
}
