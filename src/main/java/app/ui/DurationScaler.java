/*
 * Produces a formatted duration string, optionally scaling the stored milliseconds by a number
 * read from the factor supplier on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DurationScaler implements Function0 {
    public final boolean scaled;
    public final long millis;
    public final Function0 factor;


    public DurationScaler(long millis, Function0 factor, boolean scaled) {
        this.scaled = scaled;
        this.millis = millis;
        this.factor = factor;
    }

    @Override
    public final Object invoke() {
        String formatted;
        if (this.scaled) {
            Number scale = (Number) this.factor.invoke();
            // The product is a float truncated toward zero: a factor of 0.5 on 1999 ms gives
            // 999.5, which is formatted as 999.
            long scaledMillis = (long) (scale.floatValue() * this.millis);
            formatted = NoteComposablesKt.formatDuration(scaledMillis);
        } else {
            formatted = NoteComposablesKt.formatDuration(this.millis);
        }

        return formatted;
    }

}
