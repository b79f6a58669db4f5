/*
 * One callback class with two behaviours, chosen by label, which only the constructor overload
 * fixes. Label 0 takes a float, turns it into a target against the animatable's current value and
 * hands a FlingCoroutine to D_2.y. Label 1 takes a packed size and stores a height derived from it
 * in contentHeight. It may then also start a CoastCoroutine, a StopCoroutine, or both.
 */
package app.mail;

import J9.z_2;

import app.ads.base.MathUtils;

import c0.A1_2;

import ga.B_2;
import ga.D_2;

public final class DragHandler implements W9.c_2 {
    public final int label;
    public final l1.d_2 density;
    public final B_2 scope;
    public final DragState state;

    public DragHandler(l1.d_2 density, B_2 coroutineScope, DragState dragState) {
        // Argument order (density, scope, state) selects label 0; the overload with (density,
        // state, scope) selects label 1.
        this.label = 0;
        this.density = density;
        this.scope = coroutineScope;
        this.state = dragState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.label;
        DragState dragState = this.state;
        l1.d_2 density = this.density;
        B_2 coroutineScope = this.scope;
        switch (i) {
            case 0:
                float floatValue = (Float) obj;
                // Example: if q is 500 and density.P0 maps the input to 120, the fling target is
                // 380.
                float target = ((l1.h_2) dragState.animatable.e()).q - density.P0(floatValue);
                D_2.y(coroutineScope, null, null, new FlingCoroutine(dragState, target, null), 3);
                return z_2.a;
            default:
                // the lower 32 bits of the packed size hold the height
                int height = (int) (((l1.r_2) obj).a & 0xffffffffL);
                float size = density.L0(height);
                // Only the coerced value goes into contentHeight; the raw size is what the coast
                // and stop checks below use.
                float a = MathUtils.coerce(size, dragState.limit);
                ((A1_2) dragState.contentHeight).setValue(new l1.h_2(a));
                // Example: closed state, current value 300, new size 200, so a coast toward 200 is
                // started; at current 150 nothing starts unless the state is open.
                if (dragState.isOpen() || Float.compare(((l1.h_2) dragState.animatable.e()).q, size) > 0) {
                    D_2.y(coroutineScope, null, null, new CoastCoroutine(dragState, size, null), 3);
                }
                // Checked independently of the coast branch, so one call can start both
                // coroutines.
                if (l1.h_2.a(size, dragState.limit)) {
                    D_2.y(coroutineScope, null, null, new StopCoroutine(dragState, null), 3);
                }
                return z_2.a;
        }
    }

    public DragHandler(l1.d_2 density, DragState dragState, B_2 coroutineScope) {
        this.label = 1;
        this.density = density;
        this.state = dragState;
        this.scope = coroutineScope;
    }
}
