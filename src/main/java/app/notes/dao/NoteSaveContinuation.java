/*
 * Keeps note, iterator, noteIds, dao and the last result across a suspended
 * NoteWidgetUpdater.collectUnmodifiedIds call. On resume, n stores the value in lastResult, sets
 * the top bit of labelBits and calls collectUnmodifiedIds again with itself and nulls.
 */
package app.notes.dao;

import app.ads.base.NoteWidgetUpdater;

import com.lanvavia.notes.database.entity.NoteEntity;

import java.util.Iterator;
import java.util.Set;

public final class NoteSaveContinuation extends P9.c_2 {
    public NoteEntity note;
    public Iterator iterator;
    public Set noteIds;
    public NoteRelationsDao dao;
    public Object lastResult;
    public int labelBits;

    public NoteSaveContinuation(N9.d_2 continuation) {
        super(continuation);
    }

    // Resumes the suspended call with the given result.
    @Override
    public final Object n(Object obj) {
        lastResult = obj;
        labelBits |= Integer.MIN_VALUE;
        return NoteWidgetUpdater.collectUnmodifiedIds(null, null, this);
    }
}
