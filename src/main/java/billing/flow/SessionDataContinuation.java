/*
 * Stores the suspended state of SessionDataStore.readFrom so that it can resume with the result it
 * received.
 */
package billing.flow;

import N9.d_2;
import P9.c_2;

public final class SessionDataContinuation extends c_2 {
    public Object result;
    public Object savedState;
    public int label;
    public final SessionDataStore repository;

    public SessionDataContinuation(SessionDataStore sessionDataStore, d_2 continuation) {
        super(continuation);
        this.repository = sessionDataStore;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // null is passed as the first argument because the state is already kept in this
        // continuation.
        return this.repository.readFrom(null, this);
    }
}
