/*
 * Coroutine block that reads the current note id from the view-model state and writes it into the
 * screen object through setTimestamp. invoke creates a fresh copy via create and runs the body
 * directly, so the update happens before invoke returns.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TimestampSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NoteScreen2 target;
    public final ViewModelState repository;

    public TimestampSyncJob(NoteScreen2 target, ViewModelState repository, Continuation completion) {
        super(2, completion);
        this.target = target;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TimestampSyncJob job = (TimestampSyncJob)this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TimestampSyncJob(this.target, this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, and the write is skipped.
        ResultKt.throwOnFailure(result);
        // The value is read when the body runs, not when the job is built, so it reflects the
        // state at that moment.
        Long timestamp = this.repository.currentNoteId();
        this.target.setTimestamp(timestamp);
        return Unit.INSTANCE;
    }
}
