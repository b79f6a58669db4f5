/*
 * Once run, calls reset on the stored drag state and nothing else, with no further scheduling.
 */
package app.mail;

import J9.z_2;

import app.ads.base.ResultWrapper;

import ga.B_2;

public final class StopCoroutine extends P9.i_2 implements W9.e_2 {
    public final DragState state;

    public StopCoroutine(DragState dragState, N9.d_2 continuation) {
        super(2, continuation);
        this.state = dragState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B_2 coroutineScope = (B_2) obj;
        StopCoroutine stopCoroutine = (StopCoroutine) k((N9.d_2) obj2, coroutineScope);
        z_2 unit = z_2.a;
        stopCoroutine.n(unit);
        return unit;
    }

    @Override
    public final N9.d_2 k(N9.d_2 continuation, Object obj) {
        return new StopCoroutine(this.state, continuation);
    }

    @Override
    public final Object n(Object obj) {
        O9.a coroutineSuspended = O9.a.COROUTINE_SUSPENDED;
        ResultWrapper.throwOnFailure(obj);
        // reset runs directly inside n, so the state has changed by the time invoke returns.
        this.state.reset();
        return z_2.a;
    }
}
