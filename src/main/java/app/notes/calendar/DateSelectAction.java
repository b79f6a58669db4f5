/*
 * Click action that can vibrate, then reports a date to the selection callback. The date is passed
 * on only when the pager's current page shows the calendar tab.
 */
package app.notes.calendar;

import navigation.NavTab;

import J9.z_2;

import K.k0_2;

import java.util.List;

import kotlinx.datetime.LocalDate;

public final class DateSelectAction implements W9.a {
    public final boolean $vibrateEnabled;
    public final W9.a $vibrate;
    public final List $tabs;
    public final k0_2 $pagerState;
    public final W9.c_2 $onDateSelected;
    public final LocalDate $selectedDate;

    public DateSelectAction(boolean z, W9.a function0, List list, k0_2 pagerState, W9.c_2 function1, LocalDate localDate) {
        this.$vibrateEnabled = z;
        this.$vibrate = function0;
        this.$tabs = list;
        this.$pagerState = pagerState;
        this.$onDateSelected = function1;
        this.$selectedDate = localDate;
    }

    @Override
    public final Object invoke() {
        // The vibration runs before the callback, and only when it is enabled.
        if (this.$vibrateEnabled) {
            this.$vibrate.invoke();
        }
        // The page index must be valid for $tabs, or get throws. For example, page 2 with two tabs
        // fails.
        int page = this.$pagerState.j();
        // Only the calendar tab passes the selected date on
        LocalDate localDate = ((NavTab) this.$tabs.get(page)) == NavTab.Calendar ? this.$selectedDate : null;
        // The callback runs even when the date is null, so a handler must accept null.
        this.$onDateSelected.invoke(localDate);
        return z_2.a;
    }
}
