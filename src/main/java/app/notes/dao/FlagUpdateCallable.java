/*
 * Runs one update statement held by the owning NoteRelationsDao's insertAdapter, binding a flag
 * and an id, inside a transaction, and returns Unit.
 */
package app.notes.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FlagUpdateCallable implements Callable {
  // Fields
  public final NoteRelationsDao dao;
  public final boolean f;
  public final long id;

  // Constructor
  public FlagUpdateCallable(NoteRelationsDao dao, boolean f, long id) {
    this.dao = dao;
    this.f = f;
    this.id = id;
  }

  @Override
  public final Object call() {
    DaoStatement insertAdapter = dao.insertAdapter;
    RoomDatabase database = dao.database;
    SupportSQLiteStatement statement = insertAdapter.acquire();
    // The boolean is stored as an integer: true binds 1 and false binds 0, while the id fills the
    // second placeholder.
    statement.bindLong(1, f ? 1L : 0L);
    statement.bindLong(2, id);
    try {
      database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // The statement is released in the outer finally, so it goes back to its holder even when
      // the transaction fails.
      insertAdapter.release(statement);
    }
    return Unit.INSTANCE;
  }
}
