/*
 * Coroutine body that calls NoteDataSource.dismiss on the captured data source and then finishes
 * without suspending. invoke builds a fresh instance bound to the given completion through k and
 * runs that instance's body at once, with Unit as the resume value.
 */
package app.backup2;

import app.ads.base.ResultWrapper;
import data.NoteDataSource;

import coroutines.CoroutineScope;
import base.Unit;
import continuations.Continuation;
import intrinsics.CoroutineSuspended;
import lambdas.SuspendLambda;
import functions.BiCallback;

public final class DismissCoroutine extends SuspendLambda implements BiCallback {
    public final NoteDataSource viewModel;

    public DismissCoroutine(NoteDataSource viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        CoroutineScope scope = (CoroutineScope) scopeObj;

        DismissCoroutine dismissCoroutine = (DismissCoroutine) k((Continuation) completionObj, scope);
        Unit unit = Unit.INSTANCE;
        // The body's result is discarded, and Unit is returned to the caller.
        dismissCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation k(Continuation completion, Object scope) {
      // The scope argument is unused; only the data source and the completion carry over to the
      // new instance.
      return new DismissCoroutine(viewModel, completion);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before dismiss runs.
        ResultWrapper.throwOnFailure(result);
        NoteDataSource.dismiss(viewModel);
        return Unit.INSTANCE;
    }
}
