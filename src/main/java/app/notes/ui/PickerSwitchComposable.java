/*
 * Replays PickerDefaults.PickerContent with the arguments and masks captured when that function
 * registers this object with its ScopeUpdateScope.
 */
package app.notes.ui;

import c0.S0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class PickerSwitchComposable implements W9.e_2 {
    public final boolean checked;
    public final Modifier modifier;
    public final Function0 onCheckedChange;
    public final boolean enabled;
    /**
     * These colors, the modifier and the lambda are the values PickerContent resolved, so a
     * defaulted color may already hold the accent value.
     */
    public final long checkedColor;
    public final long uncheckedColor;
    public final int changedBits;
    /**
     * The defaults mask reaches PickerContent unchanged, so defaulted colors are resolved again on
     * replay when that branch runs.
     */
    public final int changedBits2;

    public PickerSwitchComposable(boolean checked, Modifier modifier, Function0 onCheckedChange, boolean enabled, long checkedColor, long uncheckedColor, int changedBits, int changedBits2) {
        this.checked = checked;
        this.modifier = modifier;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of changedBits is set before S0_2.a; with changed 0, the replay sees 1, which
        // PickerContent tests together with w().
        int flags = S0_2.a(this.changedBits | 1);
        PickerDefaults.PickerContent(
                this.checked, this.modifier, this.onCheckedChange,
                this.enabled, this.checkedColor, this.uncheckedColor,
                composer, flags, this.changedBits2);
        return J9.z_2.a;
    }
}
