/*
 * Coroutine step that copies each PreferencesState it is given into a Compose MutableState. create
 * makes a fresh instance holding the value, and invoke runs that instance at once; with no
 * suspension point, each call finishes before returning Unit.
 */
package app.widget;

import androidx.compose.runtime.MutableState;

import app.preferences.PreferencesState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WidgetStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState stateHolder;
    public Object L$0;

    public WidgetStateCollector(MutableState stateHolder, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WidgetStateCollector collector = new WidgetStateCollector(this.stateHolder, continuation);
        // The incoming value is kept in L$0 on the new instance, not on this one, so a single
        // collector can serve many values.
        collector.L$0 = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a PreferencesState, or the cast throws before anything is stored.
        WidgetStateCollector collector = (WidgetStateCollector) create((PreferencesState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result rethrows its exception here, before the state is touched.
        ResultKt.throwOnFailure(obj);
        this.stateHolder.setValue((PreferencesState) this.L$0);
        return Unit.INSTANCE;
    }
}
