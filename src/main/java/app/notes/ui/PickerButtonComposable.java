/*
 * Carries every argument of PickerComponents.PickerButton, so the button can be composed again
 * with the same text, click lambda, modifier, paddings, colors and text style.
 */
package app.notes.ui;

import c0.S0_2;

public final class PickerButtonComposable implements W9.e_2 {
    public final String text;
    public final W9.a onClick;
    public final androidx.compose.ui.g_2 modifier;
    public final boolean enabled;
    public final int paddingStart;
    public final int paddingEnd;
    public final long textColor;
    public final long containerColor;
    public final Y0.Y_2 textStyle;
    /**
     * The two masks are handled differently: changedBits is adjusted on each invoke, while
     * changedBits2 is forwarded as is.
     */
    public final int changedBits;
    public final int changedBits2;

    public PickerButtonComposable(String text, W9.a onClick, androidx.compose.ui.g_2 modifier, boolean enabled, int paddingStart, int paddingEnd, long textColor, long containerColor, Y0.Y_2 textStyle, int changedBits, int changedBits2) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.textColor = textColor;
        this.containerColor = containerColor;
        this.textStyle = textStyle;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.l composer = (c0.l) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set before S0_2.a, so 0x30 becomes 0x31; the value of the invoke argument
        // itself never reaches PickerButton.
        int flags = S0_2.a(this.changedBits | 1);
        // Arguments go in the constructor's order, with the composer and both masks appended last.
        PickerComponents.PickerButton(
                this.text, this.onClick, this.modifier, this.enabled,
                this.paddingStart, this.paddingEnd, this.textColor, this.containerColor,
                this.textStyle, composer, flags, this.changedBits2);
        return J9.z_2.a;
    }
}
