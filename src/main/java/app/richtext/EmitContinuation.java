/*
 * On each resume it saves the value it was resumed with, sets the top bit of label, and calls
 * BillingMapper.emit again with a null value and itself.
 */
package app.richtext;

import billing.flow.BillingMapper;

public final class EmitContinuation extends P9.c_2 {
    /**
     * Overwritten on every resume; only the latest value is kept.
     */
    public Object result;
    public int label;
    public final BillingMapper source;

    public EmitContinuation(BillingMapper billingMapper, N9.d_2 continuation) {
        super(continuation);
        this.source = billingMapper;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
