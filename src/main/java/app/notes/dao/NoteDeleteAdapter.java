package app.notes.dao;

import O2.s_2;

import com.lanvavia.notes.database.entity.NoteEntity;

public final class NoteDeleteAdapter extends O2.i_2 {
  public NoteDeleteAdapter(s_2 database, int kind) {
    super(database, kind);
  }

  @Override
  public final String b() {
    return "DELETE FROM `NoteEntity` WHERE `id` = ?";
  }

  @Override
  public final void d(T2.j_2 statement, Object entity) {
    // The note id is bound to the only placeholder. Statement parameters start at 1.
    statement.q(((NoteEntity) entity).getId(), 1);
  }
}
