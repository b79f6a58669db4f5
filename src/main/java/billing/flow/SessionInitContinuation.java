/*
 * Stores the suspended state of BillingMapper.emit so that emit can resume with the value it
 * received.
 */
package billing.flow;

import N9.d_2;
import P9.c_2;

public final class SessionInitContinuation extends c_2 {
    public Object result;
    public int label;
    public final BillingMapper repository;

    public SessionInitContinuation(BillingMapper billingMapper, d_2 continuation) {
        super(continuation);
        this.repository = billingMapper;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit of label marks this as a resumption, and null is passed because the state
        // is already stored here.
        this.label |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
