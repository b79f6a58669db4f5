package app.ui;

import continuation.Continuation;
import core.Unit;
import coroutines.SuspendBlock;
import functions.BiCallback;
import intrinsics.CoroutineSuspended;
import jobs.CoroutineScope;
import runtime.StateHolder;
import app.ads.base.ResultWrapper;

/**
 * Coroutine body that sets clearedState to null when flagState holds false. It never suspends.
 */
public final class ClearFlagCoroutine extends SuspendBlock implements BiCallback {
    public final StateHolder flagState;
    public final StateHolder clearedState;

    public ClearFlagCoroutine(StateHolder flagState, StateHolder clearedState, Continuation continuation) {
        super(2, continuation);
        this.flagState = flagState;
        this.clearedState = clearedState;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        ((ClearFlagCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // SuspendBlock
    public final Continuation create(Continuation continuation, Object obj) {
        return new ClearFlagCoroutine(this.flagState, this.clearedState, continuation);
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspended coroutineSuspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        ResultWrapper.throwOnFailure(obj);
        // flagState must hold a Boolean. A null or other value throws on the cast or unboxing.
        if (!((Boolean) this.flagState.getValue()).booleanValue()) {
            // A true flag leaves clearedState untouched.
            this.clearedState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
