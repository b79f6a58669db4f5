/*
 * Coroutine body that, once launched, sets the view model's toggleState to true when the owning
 * screen is in task mode, and does nothing otherwise. It never suspends; the whole body runs in
 * one step.
 */
package app.ui;


public final class NoteFlagEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NoteScreen2 $this_HandleBackPress;
    public final ViewModelState $vm;

    public NoteFlagEffect(NoteScreen2 noteScreen2, ViewModelState viewModelState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_HandleBackPress = noteScreen2;
        this.$vm = viewModelState;
    }

    /**
     * Each call builds a fresh instance through create with the given continuation and runs its
     * body at once with Unit. The body's own result is dropped and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        NoteFlagEffect effect = (NoteFlagEffect) create(coroutineScope, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NoteFlagEffect(this.$this_HandleBackPress, this.$vm, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed in is rethrown here, before the task-mode check runs.
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.$this_HandleBackPress.isTaskMode()) {
            androidx.compose.runtime.MutableState flagState = this.$vm.toggleState;
            ((androidx.compose.runtime.MutableState) flagState).setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }

}
