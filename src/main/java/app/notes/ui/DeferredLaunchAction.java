/*
 * Builds a coroutine object from the captured states, target, offset and animation each time it is
 * invoked and passes it with the captured scope to D_2.y. Variant 0 builds a DragSnapCoroutine
 * with an L_2 target; every other variant builds a FlingCoroutine with a NoteContent target. Both
 * branches place state first and nextState fifth in the constructor, so the two coroutine types
 * receive the same layout.
 */
package app.notes.ui;

import app.richtext.NoteContent;
import app.ui.FlingCoroutine;

import c0.t0_2;

import e1.L_2;

import ga.CoroutineScope;
import ga.D_2;

import J9.Unit;

import L.a;

import W9.Function0;

public final class DeferredLaunchAction implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final t0_2 state;
    public final float offset;
    public final a animation;
    public final t0_2 nextState;
    /**
     * Cast to L_2 in variant 0 and to NoteContent otherwise; a target of the wrong type throws
     * ClassCastException when invoked.
     */
    public final Object target;

    public DeferredLaunchAction(CoroutineScope scope, t0_2 state, Object target, float offset, a animation, t0_2 nextState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
        this.target = target;
        this.offset = offset;
        this.animation = animation;
        this.nextState = nextState;
    }

    @Override // W9.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CoroutineScope launchScope = this.scope;
                a animation = this.animation;
                t0_2 currentItem = this.nextState;
                t0_2 currentState = this.state;
                L_2 targetItem = (L_2) this.target;
                float offscreenY = this.offset;
                // A fresh coroutine object is built on every invoke, so repeated calls never share
                // one instance.
                DragSnapCoroutine drawingDragSnapCoroutine = new DragSnapCoroutine(currentState, targetItem, offscreenY, animation, currentItem, null);
                // The two nulls and the 3 are the same in both branches, so only the coroutine
                // object differs between variants.
                D_2.y(launchScope, null, null, drawingDragSnapCoroutine, 3);
                return Unit.a;
            default:
                CoroutineScope launchScope2 = this.scope;
                a animation2 = this.animation;
                t0_2 currentState2 = this.nextState;
                t0_2 initialOffsetX = this.state;
                NoteContent targetState = (NoteContent) this.target;
                float offscreenX = this.offset;
                FlingCoroutine flingItem = new FlingCoroutine(initialOffsetX, targetState, offscreenX, animation2, currentState2, null);
                D_2.y(launchScope2, null, null, flingItem, 3);
                return Unit.a;
        }
    }
}
