package app.ui;

import continuation.Continuation;
import core.Unit;
import coroutines.SuspendBlock;
import functions.BiCallback;
import intrinsics.CoroutineSuspended;
import app.ads.base.ResultWrapper;

/**
 * Suspend predicate over PendingSyncState. It yields true unless the state is a PendingSyncMarker.
 */
public final class IsNotPendingCoroutine extends SuspendBlock implements BiCallback {
    public Object state;

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        PendingSyncState pendingSyncState = (PendingSyncState) obj;
        return ((IsNotPendingCoroutine) create((Continuation) obj2, pendingSyncState)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendBlock
    public final Continuation create(Continuation continuation, Object obj) {
        IsNotPendingCoroutine isNotPendingCoroutine = new IsNotPendingCoroutine(2, continuation);
        // The argument is stored on the fresh instance, so each call tests its own state.
        isNotPendingCoroutine.state = obj;
        return isNotPendingCoroutine;
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspended coroutineSuspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        ResultWrapper.throwOnFailure(obj);
        // A null state is not an instance of PendingSyncMarker, so it yields true.
        return Boolean.valueOf(!(((PendingSyncState) this.state) instanceof PendingSyncMarker));
    }

    public IsNotPendingCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
