package app.ui;

import continuation.Continuation;
import core.Unit;
import coroutines.SuspendBlock;
import functions.BiCallback;
import functions.Function1;
import intrinsics.CoroutineSuspended;
import jobs.CoroutineScope;
import app.ads.base.ResultWrapper;

/**
 * Coroutine body that calls onChange(null) once, when active and a toolbar state exists. It never
 * suspends.
 */
public final class ConditionalInvokeCoroutine extends SuspendBlock implements BiCallback {
    public final boolean active;
    public final ToolbarState toolbarState;
    public final Function1 onChange;

    public ConditionalInvokeCoroutine(boolean active, ToolbarState toolbarState, Function1 onChange, Continuation continuation) {
        super(2, continuation);
        this.active = active;
        this.toolbarState = toolbarState;
        this.onChange = onChange;
    }

    @Override // BiCallback
    public final Object invoke(Object obj, Object obj2) {
        ((ConditionalInvokeCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // SuspendBlock
    public final Continuation create(Continuation continuation, Object obj) {
        return new ConditionalInvokeCoroutine(this.active, this.toolbarState, this.onChange, continuation);
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspended coroutineSuspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        ResultWrapper.throwOnFailure(obj);
        // Nothing happens when inactive or when toolbarState is null. The state is only
        // null-checked, never read.
        if (this.active) {
            ToolbarState toolbarState = this.toolbarState;
            if (toolbarState != null) {
                // onChange receives null, not the toolbar state.
                this.onChange.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }
}
