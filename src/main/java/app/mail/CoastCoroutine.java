/*
 * Once run, wraps the drag state and the offset it was built with in an AnimateScrollStep and
 * passes it to D_2.y with the drag state's own scope, so the step is tied to that scope rather
 * than to the one this coroutine got; it returns z_2.a without waiting.
 */
package app.mail;

import J9.z_2;

import app.ads.base.ResultWrapper;

import ga.B_2;
import ga.D_2;

public final class CoastCoroutine extends P9.i_2 implements W9.e_2 {
    public final DragState state;
    public final float offset;

    public CoastCoroutine(DragState dragState, float f, N9.d_2 continuation) {
        super(2, continuation);
        this.state = dragState;
        this.offset = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B_2 coroutineScope = (B_2) obj;
        // k makes a fresh copy bound to the given continuation, and n then runs on that copy,
        // never on this instance.
        CoastCoroutine coastCoroutine = (CoastCoroutine) k((N9.d_2) obj2, coroutineScope);
        z_2 unit = z_2.a;
        coastCoroutine.n(unit);
        return unit;
    }

    @Override
    public final N9.d_2 k(N9.d_2 continuation, Object obj) {
        return new CoastCoroutine(this.state, this.offset, continuation);
    }

    @Override
    public final Object n(Object obj) {
        O9.a coroutineSuspended = O9.a.COROUTINE_SUSPENDED;
        ResultWrapper.throwOnFailure(obj);
        DragState dragState = this.state;
        // getClass() throws NullPointerException here if no drag state was passed in.
        dragState.getClass();
        AnimateScrollStep step = new AnimateScrollStep(dragState, this.offset, null);
        D_2.y(dragState.scope, null, null, step, 3);
        return z_2.a;
    }
}
