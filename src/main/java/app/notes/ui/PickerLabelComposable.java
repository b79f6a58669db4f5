/*
 * Replays PickerComponents.PickerLabel with its stored text, modifier, enabled flag, two colors,
 * int paddings and click lambda when invoked with a composer.
 */
package app.notes.ui;

import c0.S0_2;

public final class PickerLabelComposable implements W9.e_2 {
    public final String text;
    public final androidx.compose.ui.g_2 modifier;
    public final boolean enabled;
    public final long textColor;
    public final long containerColor;
    public final int paddingStart;
    public final int paddingEnd;
    /**
     * The click lambda is the label's last data argument, after the paddings, unlike the button
     * holder, where it follows the text.
     */
    public final W9.a onClick;
    public final int changedBits;
    public final int changedBits2;

    public PickerLabelComposable(String text, androidx.compose.ui.g_2 modifier, boolean enabled, long textColor, long containerColor, int paddingStart, int paddingEnd, W9.a onClick, int changedBits, int changedBits2) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textColor = textColor;
        this.containerColor = containerColor;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.l composer = (c0.l) composerArg;
        ((Integer) changedArg).intValue();
        // changedBits gains bit 0 before S0_2.a, so 0 becomes 1; changedBits2 passes through
        // unchanged after the composer.
        int flags = S0_2.a(this.changedBits | 1);
        PickerComponents.PickerLabel(
                this.text, this.modifier, this.enabled, this.textColor,
                this.containerColor, this.paddingStart, this.paddingEnd,
                this.onClick, composer, flags, this.changedBits2);
        return J9.z_2.a;
    }
}
