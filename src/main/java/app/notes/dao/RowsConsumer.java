package app.notes.dao;

import J9.z_2;

import W9.c_2;

public final class RowsConsumer implements c_2 {

    public final NoteRelationsDao dao;

    public final int kind;

    public RowsConsumer(NoteRelationsDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p1) {
        // kind 0 sends each chunk to attachTasks and any other kind to attachMedia. This is how
        // NoteRelationsDao splits maps larger than 999 keys.
        if (kind == 0) {
            dao.attachTasks((s.r_2) p1);
            return z_2.a;
        }
        dao.attachMedia((s.r_2) p1);
        return z_2.a;
    }
}
