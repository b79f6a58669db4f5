/*
 * Holds the suspended state of MappingCollector.emit. On resumption, n stores the result, sets
 * label's top bit to mark the call as resumed, and calls emit again with itself.
 */
package app.notes.ui3;

import app.notes.sync.MappingCollector;

public final class FlowCollectContinuation extends P9.c_2 {
    public final MappingCollector function;
    public int label;
    public Object result;

    public FlowCollectContinuation(MappingCollector mappingCollector, N9.d_2 continuation) {
        super(continuation);
        this.function = mappingCollector;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.emit(null, this);
    }
}
