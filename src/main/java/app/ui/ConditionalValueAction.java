package app.ui;

/**
 * With text present it only calls onBackToPure; otherwise it reports a scaled position.
 */
public final class ConditionalValueAction implements W9.a {
    public final boolean $hasText;
    public final W9.a $onBackToPure;
    public final W9.c_2 $onDockLocationChange;
    public final long $y$1;
    public final c0.q0_2 $scrollState$1;

    public ConditionalValueAction(boolean hasText, W9.a onBackToPure,
            W9.c_2 onDockLocationChange, long y, c0.q0_2 scrollState) {
        this.$hasText = hasText;
        this.$onBackToPure = onBackToPure;
        this.$onDockLocationChange = onDockLocationChange;
        this.$y$1 = y;
        this.$scrollState$1 = scrollState;
    }

    @Override
    public final Object invoke() {
        if (this.$hasText) {
            this.$onBackToPure.invoke();
        } else {
            float y = this.$y$1;
            // y is converted from long to float, then multiplied: y = 200 and g() = 0.5 give 100.0
            // before Y9.a.c. Values above 2^24 lose precision in the float conversion.
            Integer position = Y9.a.c(((c0.x1_2) this.$scrollState$1).g() * y);
            this.$onDockLocationChange.invoke(position);
        }
        return J9.z_2.a;
    }

}
