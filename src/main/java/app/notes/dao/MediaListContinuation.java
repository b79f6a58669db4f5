/*
 * Keeps result, dao, iterator and flag across a suspended NoteWidgetUpdater.updateNoteFlags call.
 */
package app.notes.dao;

import app.ads.base.NoteWidgetUpdater;

import java.util.Iterator;

public final class MediaListContinuation extends P9.c_2 {
    public Object result;
    public NoteRelationsDao dao;
    public Iterator iterator;
    public int labelBits;
    public boolean flag;

    public MediaListContinuation(N9.d_2 continuation) {
        super(continuation);
    }

    // Resumes the suspended call with the given result.
    @Override
    public final Object n(Object obj) {
        result = obj;
        // Sets the top bit of labelBits before calling updateNoteFlags again with itself and null
        // or false for the other arguments.
        labelBits |= Integer.MIN_VALUE;
        return NoteWidgetUpdater.updateNoteFlags(null, false, null, this);
    }
}
