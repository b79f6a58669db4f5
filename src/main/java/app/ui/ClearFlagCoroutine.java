/*
 * Coroutine body that sets clearedState to null whenever flagState currently holds false, and
 * leaves it alone when the flag is true. invoke builds a fresh instance through create and runs
 * invokeSuspend directly, discarding its result and returning Unit.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

public final class ClearFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flagState;
    public final MutableState clearedState;

    public ClearFlagCoroutine(MutableState flagState, MutableState clearedState, Continuation continuation) {
        super(2, continuation);
        this.flagState = flagState;
        this.clearedState = clearedState;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        ((ClearFlagCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // SuspendBlock
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFlagCoroutine(this.flagState, this.clearedState, continuation);
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if obj is a failed Result. With the Unit that invoke passes, it returns
        // normally.
        ResultKt.throwOnFailure(obj);
        // The flag is read when the body runs, not when the coroutine was created, and it must
        // hold a Boolean for the cast.
        if (!((Boolean) this.flagState.getValue()).booleanValue()) {
            this.clearedState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
