/*
 * Deletes a NoteEntity row by its id. The entity is cast to NoteEntity, so binding any other type
 * throws ClassCastException.
 */
package app.notes.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvavia.notes.database.entity.NoteEntity;

public final class NoteDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public NoteDeleteAdapter(RoomDatabase database, int kind) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `NoteEntity` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    // Index 1 is the first and only placeholder in createQuery's statement.
    statement.bindLong(1, ((NoteEntity) entity).getId());
  }
}
