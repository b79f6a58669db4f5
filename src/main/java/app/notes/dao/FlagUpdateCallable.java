package app.notes.dao;

import J9.z_2;

import O2.B_2;
import O2.s_2;

import java.util.concurrent.Callable;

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
    B_2 insertAdapter = dao.insertAdapter;
    s_2 database = dao.database;
    T2.j_2 statement = insertAdapter.a();
    // true is bound as 1 and false as 0 at parameter 1, with the id at parameter 2. This order
    // must match the SQL of DaoStatement kind 2.
    statement.q(f ? 1L : 0L, 1);
    statement.q(id, 2);
    try {
      database.c();
      try {
        statement.b();
        database.n();
      } finally {
        database.j();
      }
    } finally {
      // The statement goes back to its holder even when the transaction throws.
      insertAdapter.c(statement);
    }
    return z_2.a;
  }
}
