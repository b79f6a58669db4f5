/*
 * A single shared period whose offset is always -1.
 */
package app.calendar.period;

public final class NonePeriod implements Period {
    public static final NonePeriod INSTANCE = new NonePeriod();

    @Override // app.calendar.period.Period
    public final int getOffset() {
        return -1;
    }
}
