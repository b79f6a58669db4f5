/*
 * Stores the suspended state of SessionCoordinator.run so that run can pick up again when it
 * resumes.
 */
package billing.flow;

import N9.d_2;
import P9.c_2;

public final class CoordinatorContinuation extends c_2 {
    public SessionCoordinator savedCoordinator;
    public Object result;
    public int label;
    public final SessionCoordinator coordinator;

    public CoordinatorContinuation(SessionCoordinator sessionCoordinator, d_2 continuation) {
        super(continuation);
        this.coordinator = sessionCoordinator;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit of label tells run that this is a resumption and that it should reuse this
        // object.
        this.label |= Integer.MIN_VALUE;
        return SessionCoordinator.run(this.coordinator, this);
    }
}
