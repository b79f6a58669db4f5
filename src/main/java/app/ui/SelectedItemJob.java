package app.ui;

import app.ads.base.CoroutineContextUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import t0.A_2;

/**
 * Clears the selection when this item's index equals selectedIndex. It never suspends.
 */
public final class SelectedItemJob extends SuspendLambda implements Function2 {
    public final int index;
    public final Integer selectedIndex;
    public final A_2 state;
    public final Function1 onSelected;

    public SelectedItemJob(int index, Integer selectedIndex, A_2 state, Function1 onSelected, Continuation completion) {
        super(2, completion);
        this.index = index;
        this.selectedIndex = selectedIndex;
        this.state = state;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SelectedItemJob job = (SelectedItemJob)this.k((Continuation)continuation, (CoroutineScope)scope);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        A_2 state = this.state;
        Function1 onSelected = this.onSelected;
        return new SelectedItemJob(this.index, this.selectedIndex, state, onSelected, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Integer selected = this.selectedIndex;
        // A null selectedIndex means nothing is selected, so the job does nothing.
        if (selected != null) {
            int selectedValue = selected;
            if (this.index == selectedValue) {
                // state goes to printFailure first, and only then does onSelected receive null,
                // which does not depend on what printFailure did.
                CoroutineContextUtils.printFailure(this.state);
                this.onSelected.invoke((Object)null);
            }
        }

        return Unit.INSTANCE;
    }

}
