/*
 * Holds a whole number of years as an immutable value. getOffset returns that count unchanged, two
 * instances are equal when their counts match, and toString gives, for example, Year(period=1).
 */
package app.calendar.period;

import util.StringFormatter;

public final class YearPeriod implements Period {
    public final int years;

    public YearPeriod(int years) {
        this.years = years;
    }

    @Override // app.calendar.period.Period
    public final int getOffset() {
        return this.years;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.years);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Year(period="), this.years, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof YearPeriod) && this.years == ((YearPeriod) obj).years;
    }
}
