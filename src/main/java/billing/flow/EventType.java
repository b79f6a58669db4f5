/*
 * Event types with the numeric value that a() reports.
 */
package billing.flow;

public enum EventType implements G6.f_2 {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int value;

    EventType(int i) {
        this.value = i;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
