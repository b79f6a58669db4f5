/*
 * Holds the arguments of PickerComponents.PickerSlider (value lambda, icon, modifier, float value,
 * enabled flag, label, colors, a float named valueRange and steps) and replays the call with a
 * composer.
 */
package app.notes.ui;

import c0.S0_2;

public final class PickerSliderComposable implements W9.e_2 {
    public final W9.a onValueChange;
    public final B0.e_2 icon;
    public final androidx.compose.ui.g_2 modifier;
    public final float value;
    public final boolean enabled;
    public final String label;
    public final app.cache.actions.A_2 colors;
    /**
     * A single float rather than a pair; it is passed as is, right after colors.
     */
    public final float valueRange;
    public final w.d0_2 steps;
    public final int changedBits;
    public final int changedBits2;

    public PickerSliderComposable(W9.a onValueChange, B0.e_2 icon, androidx.compose.ui.g_2 modifier, float value, boolean enabled, String label, app.cache.actions.A_2 colors, float valueRange, w.d0_2 steps, int changedBits, int changedBits2) {
        this.onValueChange = onValueChange;
        this.icon = icon;
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.label = label;
        this.colors = colors;
        this.valueRange = valueRange;
        this.steps = steps;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.l composer = (c0.l) composerArg;
        ((Integer) changedArg).intValue();
        // As in the other picker holders, changedBits with bit 0 set goes through S0_2.a to become
        // the flags, and changedBits2 is appended unchanged after the composer.
        int flags = S0_2.a(this.changedBits | 1);
        PickerComponents.PickerSlider(
                this.onValueChange, this.icon, this.modifier, this.value,
                this.enabled, this.label, this.colors, this.valueRange,
                this.steps, composer, flags, this.changedBits2);
        return J9.z_2.a;
    }
}
