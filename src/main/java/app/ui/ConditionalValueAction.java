/*
 * Zero-argument callback that either runs a back action or reports a dock position computed from
 * scroll progress, choosing between them by a flag fixed when the object is built.
 */
package app.ui;

public final class ConditionalValueAction implements kotlin.jvm.functions.Function0 {
    public final boolean $hasText;
    public final kotlin.jvm.functions.Function0 $onBackToPure;
    public final kotlin.jvm.functions.Function1 $onDockLocationChange;
    public final long $y$1;
    public final androidx.compose.runtime.FloatState $scrollState$1;

    public ConditionalValueAction(boolean hasText, kotlin.jvm.functions.Function0 onBackToPure,
            kotlin.jvm.functions.Function1 onDockLocationChange, long y, androidx.compose.runtime.FloatState scrollState) {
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
            // The long is widened to float before scaling, and the product is rounded to the
            // nearest int. For example, y 800 with a float state of 0.25 reports 200.
            float y = this.$y$1;
            Integer position = kotlin.math.MathKt.roundToInt(this.$scrollState$1.getFloatValue() * y);
            this.$onDockLocationChange.invoke(position);
        }
        return kotlin.Unit.INSTANCE;
    }

}
