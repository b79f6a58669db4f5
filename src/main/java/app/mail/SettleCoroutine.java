/*
 * Decides where the drag state comes to rest by comparing the animatable's current value with a
 * threshold. The threshold is computeOffset() * factor when the state is open, and computeOffset()
 * * scale + limit when closed. Depending on the side, it either calls reset or starts an
 * AnimateScrollStep to computeOffset() and sets expanded to true.
 */
package app.mail;

import J9.z_2;

import app.ads.base.ResultWrapper;

import c0.A1_2;

import ga.B_2;
import ga.D_2;

public final class SettleCoroutine extends P9.i_2 implements W9.e_2 {
    public final DragState state;

    public SettleCoroutine(DragState dragState, N9.d_2 continuation) {
        super(2, continuation);
        this.state = dragState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B_2 coroutineScope = (B_2) obj;
        SettleCoroutine settleCoroutine = (SettleCoroutine) k((N9.d_2) obj2, coroutineScope);
        z_2 unit = z_2.a;
        settleCoroutine.n(unit);
        return unit;
    }

    @Override
    public final N9.d_2 k(N9.d_2 continuation, Object obj) {
        return new SettleCoroutine(this.state, continuation);
    }

    @Override
    public final Object n(Object obj) {
        O9.a coroutineSuspended = O9.a.COROUTINE_SUSPENDED;
        ResultWrapper.throwOnFailure(obj);
        DragState dragState = this.state;
        // Example: computeOffset 400, factor 0.5, scale 0.25, limit 50 gives 200 and 150. Open at
        // 250 resets and open at 100 animates to 400; closed at 180 animates and closed at 100
        // resets.
        float computeOffset = dragState.computeOffset() * dragState.factor;
        float computeOffset2 = (dragState.computeOffset() * dragState.scale) + dragState.limit;
        // Note the open branch resets at or above its threshold, while the closed branch expands
        // at or above its own.
        if (dragState.isOpen()) {
            if (Float.compare(((l1.h_2) dragState.animatable.e()).q, computeOffset) >= 0) {
                dragState.reset();
            } else {
                D_2.y(dragState.scope, null, null, new AnimateScrollStep(dragState, dragState.computeOffset(), null), 3);
                ((A1_2) dragState.expanded).setValue(Boolean.TRUE);
            }
        } else if (Float.compare(((l1.h_2) dragState.animatable.e()).q, computeOffset2) >= 0) {
            // expanded is set right after the step is handed to D_2.y, before that step has run.
            D_2.y(dragState.scope, null, null, new AnimateScrollStep(dragState, dragState.computeOffset(), null), 3);
            ((A1_2) dragState.expanded).setValue(Boolean.TRUE);
        } else {
            dragState.reset();
        }
        return z_2.a;
    }
}
