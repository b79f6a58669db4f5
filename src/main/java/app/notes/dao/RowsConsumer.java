/*
 * Adapts a NoteRelationsDao to the one-argument function that RelationUtil's batching calls. Kind
 * 0 passes each sub-map to attachTasks, any other kind passes it to attachMedia, and the result is
 * always Unit.
 */
package app.notes.dao;

import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RowsConsumer implements Function1<Object, Unit> {

    public final NoteRelationsDao dao;

    public final int kind;

    public RowsConsumer(NoteRelationsDao dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Unit invoke(Object p1) {
        if (kind == 0) {
            dao.attachTasks((LongSparseArray) p1);
            return Unit.INSTANCE;
        }
        dao.attachMedia((LongSparseArray) p1);
        return Unit.INSTANCE;
    }
}
