/*
 * Keeps the resume state of a suspended MappingCollector.emit call, and when resumed it calls emit
 * again with itself.
 */
package app.preferences;

import app.notes.sync.MappingCollector;

public final class PreferencesFlowContinuation extends P9.c_2 {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public PreferencesFlowContinuation(MappingCollector mappingCollector, N9.d_2 continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
