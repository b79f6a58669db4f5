/*
 * Coroutine block that gives focus to an item when its index equals the selected index, then
 * reports null to onSelected. invoke builds a fresh copy through create and runs the body at once;
 * the body never suspends.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;

public final class SelectedItemJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final Integer selectedIndex;
    public final FocusRequester state;
    public final Function1 onSelected;

    public SelectedItemJob(int index, Integer selectedIndex, FocusRequester state, Function1 onSelected, Continuation completion) {
        super(2, completion);
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.state = state;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SelectedItemJob job = (SelectedItemJob)this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FocusRequester state = this.state;
        Function1 onSelected = this.onSelected;
        return new SelectedItemJob(this.index, this.selectedIndex, state, onSelected, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Integer selected = this.selectedIndex;
        // A null selectedIndex or a different index skips both steps; for example, index 2 with
        // selectedIndex 3 does nothing.
        if (selected != null) {
            int selectedValue = selected;
            if (this.index == selectedValue) {
                // requestFocus can throw an IllegalStateException, for example when the requester
                // is not attached to a focus target. The stack trace is printed and execution
                // continues, so onSelected still receives null.
                try {
                    this.state.requestFocus();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // This is reached only after a match, so onSelected gets null once for each launch
                // whose index matches.
                this.onSelected.invoke((Object)null);
            }
        }

        return Unit.INSTANCE;
    }

}
