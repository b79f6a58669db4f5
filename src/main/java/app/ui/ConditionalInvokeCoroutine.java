/*
 * Coroutine body that calls onChange with null, but only when active is true and toolbarState was
 * non-null at construction. create copies all three captured values into a new instance. invoke
 * runs the body at once and returns Unit; the body never suspends.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ConditionalInvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ((ConditionalInvokeCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // SuspendBlock
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalInvokeCoroutine(this.active, this.toolbarState, this.onChange, continuation);
    }

    @Override // SuspendBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both conditions are required. Active true with a null toolbarState does nothing, and so
        // does active false with any state. Only whether toolbarState is null is checked; its
        // contents are never read.
        if (this.active) {
            ToolbarState toolbarState = this.toolbarState;
            if (toolbarState != null) {
                this.onChange.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }
}
