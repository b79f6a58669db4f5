package app.calendar.period;

/**
 * A billing period of a plan: a count of days, weeks, months or years, or none / unbounded.
 */
public interface Period {
    int getOffset();
}
