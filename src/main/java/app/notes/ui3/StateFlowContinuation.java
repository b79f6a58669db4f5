/*
 * Holds the suspended state of BillingMapper.emit. On resumption, n stores the result, sets
 * label's top bit to mark the call as resumed, and calls emit again with itself.
 */
package app.notes.ui3;

import billing.flow.BillingMapper;

public final class StateFlowContinuation extends P9.c_2 {
    public final BillingMapper flow;
    public int label;
    public Object result;

    public StateFlowContinuation(BillingMapper billingMapper, N9.d_2 continuation) {
        super(continuation);
        this.flow = billingMapper;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
