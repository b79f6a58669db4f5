/*
 * Holds the click lambda, icon, modifier, text, three float paddings and two colors for
 * PickerComponents.PickerItem, and replays that call with a composer on invoke.
 */
package app.notes.ui;

import c0.S0_2;

public final class PickerItemComposable implements W9.e_2 {
    public final W9.a onClick;
    public final B0.e_2 icon;
    public final androidx.compose.ui.g_2 modifier;
    public final String text;
    /**
     * The paddings are floats here, whereas the button and label holders store their paddings as
     * ints.
     */
    public final float paddingStart;
    public final float paddingEnd;
    public final float paddingTop;
    public final long textColor;
    public final long iconColor;
    public final int changedBits;
    public final int changedBits2;

    public PickerItemComposable(W9.a onClick, B0.e_2 icon, androidx.compose.ui.g_2 modifier, String text, float paddingStart, float paddingEnd, float paddingTop, long textColor, long iconColor, int changedBits, int changedBits2) {
        this.onClick = onClick;
        this.icon = icon;
        this.modifier = modifier;
        this.text = text;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.l composer = (c0.l) composerArg;
        ((Integer) changedArg).intValue();
        // Only changedBits gets bit 0 set and passes through S0_2.a, so 4 becomes 5 first;
        // changedBits2 reaches PickerItem untouched, after the composer and the adjusted flags.
        int flags = S0_2.a(this.changedBits | 1);
        PickerComponents.PickerItem(
                this.onClick, this.icon, this.modifier, this.text,
                this.paddingStart, this.paddingEnd, this.paddingTop,
                this.textColor, this.iconColor, composer, flags, this.changedBits2);
        return J9.z_2.a;
    }
}
