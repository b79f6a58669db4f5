/*
 * Holds a whole number of days as an immutable value. getOffset returns that count unchanged, two
 * instances are equal when their counts match, and toString gives, for example, Day(period=3).
 */
package app.calendar.period;

import util.StringFormatter;

public final class DayPeriod implements Period {
    public final int days;

    public DayPeriod(int days) {
        this.days = days;
    }

    @Override // app.calendar.period.Period
    public final int getOffset() {
        return this.days;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.days);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Day(period="), this.days, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DayPeriod) && this.days == ((DayPeriod) obj).days;
    }
}
