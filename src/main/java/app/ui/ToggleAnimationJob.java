/*
 * Coroutine block that sends a progress value to onChange based on visibility, a collapsed flag
 * and a Boolean state. invoke builds a fresh copy through create and runs the body at once.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleAnimationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean collapsed;
    public final boolean visible;
    public final Function1 onChange;
    public final float progress;
    public final MutableState stateFlow;


    public ToggleAnimationJob(boolean collapsed, boolean visible, Function1 onChange, float progress, MutableState stateFlow, Continuation completion) {
        super(2, completion);
        this.collapsed = collapsed;
        this.visible = visible;
        this.onChange = onChange;
        this.progress = progress;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ToggleAnimationJob job = (ToggleAnimationJob)this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        float progress = this.progress;
        MutableState stateFlow = this.stateFlow;
        return new ToggleAnimationJob(this.collapsed, this.visible, this.onChange, progress, stateFlow, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The first branch needs collapsed to be false, the state to hold false and visible to be
        // true, and then forwards progress unchanged. Otherwise, if the item is not visible and
        // progress is exactly 1.0, it sends 0.0. For example, not collapsed, state false, visible
        // and progress 0.4 sends 0.4; not visible with 1.0 sends 0.0; not visible with 0.99 sends
        // nothing, because the float comparison is exact.
        if (!this.collapsed && !((Boolean)this.stateFlow.getValue()).booleanValue() && this.visible) {
            this.onChange.invoke(this.progress);
        } else if (!this.visible && this.progress == 1.0F) {
            this.onChange.invoke(0.0F);
        }

        return Unit.INSTANCE;
    }


}
