/*
 * Suspend predicate that answers whether a PendingSyncState is not a PendingSyncMarker. invoke
 * casts its first argument, stores it in state via create, runs the body, and returns the Boolean
 * from invokeSuspend rather than Unit.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class IsNotPendingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create sets this before invokeSuspend runs, and it is read only as a PendingSyncState.
     */
    public Object state;

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        PendingSyncState pendingSyncState = (PendingSyncState) obj;
        return ((IsNotPendingCoroutine) create(pendingSyncState, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendBlock
    public final Continuation create(Object obj, Continuation continuation) {
        IsNotPendingCoroutine isNotPendingCoroutine = new IsNotPendingCoroutine(2, continuation);
        isNotPendingCoroutine.state = obj;
        return isNotPendingCoroutine;
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null state yields true, because instanceof is false for null. Any non-marker state
        // also yields true, and a marker yields false.
        return Boolean.valueOf(!(((PendingSyncState) this.state) instanceof PendingSyncMarker));
    }

    public IsNotPendingCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
