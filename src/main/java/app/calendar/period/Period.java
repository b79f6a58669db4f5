package app.calendar.period;

/**
 * A billing period of a plan: a count of days, weeks, months or years, or none / unbounded.
 */
public interface Period {
    int getOffset();

    /** The count of units, as the paywall text reads it. */
    default int getCount() {
        return getOffset();
    }
}
