/*
 * Holds a whole number of months as an immutable value. getOffset returns that count unchanged,
 * two instances are equal when their counts match, and toString gives, for example,
 * Month(period=6).
 */
package app.calendar.period;

import util.StringFormatter;

public final class MonthPeriod implements Period {
    public final int months;

    public MonthPeriod(int months) {
        this.months = months;
    }

    @Override // app.calendar.period.Period
    public final int getOffset() {
        return this.months;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.months);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Month(period="), this.months, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MonthPeriod) && this.months == ((MonthPeriod) obj).months;
    }
}
