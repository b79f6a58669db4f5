/*
 * Serves as the restart block for the progress slider. Invoking it with a composer calls
 * NoteComposablesKt.ProgressSlider again with the seven captured arguments, the composer and a
 * refreshed change-flag word.
 */
package app.ui;

import Z.b6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressSliderContent implements Function2 {
    public final boolean enabled;
    public final float start;
    public final float end;
    public final Function1 onValueChange;
    public final Function1 onValueChangeFinished;
    public final Modifier modifier;
    public final b6_2 sliderColors;
    /**
     * Seven parameters fit into a single change-flag word, so one int is enough to replay the
     * call.
     */
    public final int changed;


    public ProgressSliderContent(boolean enabled, float start, float end, Function1 onValueChange, Function1 onValueChangeFinished, Modifier modifier, b6_2 sliderColors, int changed) {
        this.enabled = enabled;
        this.start = start;
        this.end = end;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.modifier = modifier;
        this.sliderColors = sliderColors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0, the force flag, is set so the slider recomposes even when its arguments compare
        // equal. start and end are passed positionally and are both floats, so their order must
        // match ProgressSlider.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        b6_2 sliderColors = this.sliderColors;
        NoteComposablesKt.ProgressSlider(this.enabled, this.start, this.end, this.onValueChange, this.onValueChangeFinished, modifier, sliderColors, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
