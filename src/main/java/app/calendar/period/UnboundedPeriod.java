/*
 * A single shared period that reports Integer.MAX_VALUE, the largest int, as its offset.
 */
package app.calendar.period;

public final class UnboundedPeriod implements Period {
    public static final UnboundedPeriod INSTANCE = new UnboundedPeriod();

    @Override // app.calendar.period.Period
    public final int getOffset() {
        return Integer.MAX_VALUE;
    }
}
