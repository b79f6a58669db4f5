/*
 * Coroutine body that copies the month from the calendar view model's current state into the given
 * mutable state holder, without ever suspending. invoke builds a fresh instance for the supplied
 * continuation through k and runs its body n once with z_2.a.
 */
package calendar;

import J9.z_2;

import N9.d_2;

import O9.a;

import P9.i_2;

import W4.e4_2;

import W9.e_2;

import app.calendar.model.CalendarMonth;
import app.calendar.model.CalendarUiState;
import app.calendar.viewmodel.CalendarStateHolder;

import c0.t0_2;

import ga.B_2;

public final class StateSyncCoroutine extends i_2 implements e_2 {
    public final CalendarStateHolder $viewModel;
    public final t0_2 $initialMonth;

    public StateSyncCoroutine(CalendarStateHolder calendarStateHolder, t0_2 monthState, d_2 continuation) {
        super(2, continuation);
        this.$viewModel = calendarStateHolder;
        this.$initialMonth = monthState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        B_2 scope = (B_2) scopeArg;
        StateSyncCoroutine coroutine = (StateSyncCoroutine) k((d_2) continuationArg, scope);
        z_2 unit = z_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final d_2 k(d_2 continuation, Object value) {
        return new StateSyncCoroutine(this.$viewModel, this.$initialMonth, continuation);
    }

    @Override
    public final Object n(Object result) {
        a suspended = a.COROUTINE_SUSPENDED;
        e4_2.e(result);
        // Only the value stateFlow holds at this moment is copied; later emissions are not
        // followed here.
        CalendarMonth calendarMonth = ((CalendarUiState) this.$viewModel.stateFlow.getValue()).month;
        this.$initialMonth.setValue(calendarMonth);
        return z_2.a;
    }
}
