/*
 * Holds a whole number of weeks as an immutable value. getOffset returns that count unchanged, two
 * instances are equal when their counts match, and toString gives, for example, Week(period=2).
 */
package app.calendar.period;

import util.StringFormatter;

public final class WeekPeriod implements Period {
    public final int weeks;

    public WeekPeriod(int weeks) {
        this.weeks = weeks;
    }

    @Override // app.calendar.period.Period
    public final int getOffset() {
        return this.weeks;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.weeks);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Week(period="), this.weeks, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WeekPeriod) && this.weeks == ((WeekPeriod) obj).weeks;
    }
}
