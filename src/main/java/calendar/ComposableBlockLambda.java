/*
 * Two-argument function object that calls CalendarKt.DayCell with the composer it is given, plus
 * the day, the enabled, checked and loading flags and the check-change callback captured at
 * construction.
 */
package calendar;

import J9.z_2;

import W9.c_2;
import W9.e_2;

import app.calendar.model.CalendarDay;

import c0.S0_2;
import c0.l;

public final class ComposableBlockLambda implements e_2 {
    public final CalendarDay $day;
    public final boolean $isChecked;
    public final boolean $isEnabled;
    public final boolean $isLoading;
    public final c_2 $onCheckedChange;
    public final int $$changed;

    public ComposableBlockLambda(CalendarDay calendarDay, boolean isEnabled, boolean isChecked, boolean isLoading, c_2 onCheckedChange, int changed) {
        this.$day = calendarDay;
        this.$isEnabled = isEnabled;
        this.$isChecked = isChecked;
        this.$isLoading = isLoading;
        this.$onCheckedChange = onCheckedChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l composer = (l) composerArg;
        ((Integer) changedArg).intValue();
        CalendarKt.DayCell(this.$day, this.$isEnabled, this.$isChecked, this.$isLoading, this.$onCheckedChange, composer, S0_2.a(this.$$changed | 1));
        return z_2.a;
    }
}
