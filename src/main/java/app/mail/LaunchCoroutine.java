/*
 * A three-argument block that, when called, takes a scope, a float and a continuation. It builds a
 * copy bound to that continuation and runs it once; that copy hands a SettleCoroutine for the
 * stored drag state to D_2.y.
 */
package app.mail;

import J9.z_2;

import app.ads.base.ResultWrapper;

import ga.B_2;
import ga.D_2;

public final class LaunchCoroutine extends P9.i_2 implements W9.f_2 {
    public final B_2 scope;
    public final DragState state;

    public LaunchCoroutine(B_2 coroutineScope, DragState dragState, N9.d_2 continuation) {
        super(3, continuation);
        this.scope = coroutineScope;
        this.state = dragState;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) {
        B_2 coroutineScope = (B_2) obj;
        ((Number) obj2).floatValue();
        N9.d_2 continuation = (N9.d_2) obj3;
        // The copy keeps the scope captured at construction; the scope passed as obj is never
        // stored.
        LaunchCoroutine launchCoroutine = new LaunchCoroutine(this.scope, this.state, continuation);
        z_2 unit = z_2.a;
        launchCoroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        O9.a coroutineSuspended = O9.a.COROUTINE_SUSPENDED;
        ResultWrapper.throwOnFailure(obj);
        // Settling uses this.scope, not the scope the block was invoked with.
        D_2.y(this.scope, null, null, new SettleCoroutine(this.state, null), 3);
        return z_2.a;
    }
}
