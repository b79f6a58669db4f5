/*
 * Draws a Material 3 RadioButton for checked. Default colors come from the accent palette when the
 * defaults mask asks for them, and from the theme's cached radio-button colors wherever a color
 * equals 16L. Argument state is tracked in dirty, which holds six three-bit slots built from
 * changed, and one fixed pattern of it lets x() decide whether to bypass the body. On either path,
 * a PickerSwitchComposable holding the resolved arguments goes to the ScopeUpdateScope from r(),
 * when that scope is non-null, so the call can be repeated.
 */
package app.notes.ui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.compiled.CompiledComposer;
import app.ui.accent.AccentChipKt;

import kotlin.jvm.functions.Function0;

public abstract class PickerDefaults {
    public static final void PickerContent(boolean checked, Modifier modifier, Function0 onCheckedChange, boolean enabled, long checkedColor, long uncheckedColor, Composer composer, int changed, int defaults) {
        boolean enabledValue = true;
        CompiledComposer mutableComposer = new CompiledComposer(composer);
        mutableComposer.W(1006446998);
        // If changed leaves bits 1–2 empty, mutableComposer.h(checked) picks 4 or 2 for that slot;
        // 0xdb0 then fills the modifier, onCheckedChange and enabled slots. For example, changed 0
        // with h true gives 0xdb4.
        int dirty = ((changed & 6) == 0 ? (mutableComposer.h(checked) ? 4 : 2) | changed : changed) | 0xdb0;
        if ((changed & 0x6000) == 0) {
            int bits;
            if ((defaults & 0x10) == 0 && mutableComposer.f(checkedColor)) {
                bits = 16384;
            } else {
                bits = 8192;
            }
            dirty |= bits;
        }
        if ((0x30000 & changed) == 0) {
            int bits;
            if ((defaults & 0x20) == 0 && mutableComposer.f(uncheckedColor)) {
                bits = 131072;
            } else {
                bits = 65536;
            }
            dirty |= bits;
        }
        Modifier modifier2;
        Function0 onCheckedChange2;
        // Masking with 0x12493 and comparing to 0x12492 requires bit 0 clear and the lowest bit of
        // all six slots set. For example, changed 0, defaults 0, and h and both f calls false give
        // dirty 0x12db2, which matches. If h were true, the checked slot would hold 4, bit 1 would
        // be clear, and the body would run.
        if ((0x12493 & dirty) == 74898 && mutableComposer.x()) {
            mutableComposer.N();
            modifier2 = modifier;
            onCheckedChange2 = onCheckedChange;
        } else {
            mutableComposer.P();
            // With changed bit 0 set and mutableComposer.w() false, the passed modifier, lambda
            // and enabled are kept, and a defaulted color has its dirty slot cleared without being
            // resolved.
            if ((changed & 1) != 0 && !mutableComposer.w()) {
                mutableComposer.N();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                modifier2 = modifier;
                onCheckedChange2 = onCheckedChange;
                enabledValue = enabled;
            } else {
                // On this path the passed modifier and onCheckedChange are replaced by
                // Modifier.Companion and null, and enabledValue stays true.
                modifier2 = Modifier.Companion;
                if ((defaults & 0x10) != 0) {
                    mutableComposer.U(80669495);
                    app.ui.accent.ColorScheme appearance = (app.ui.accent.ColorScheme) mutableComposer.k(AccentChipKt.LocalAccentColors);
                    mutableComposer.p(false);
                    checkedColor = appearance.getPrimary();
                    dirty &= ~0xe000;
                }
                onCheckedChange2 = null;
                if ((defaults & 0x20) != 0) {
                    mutableComposer.U(80669495);
                    app.ui.accent.ColorScheme appearance = (app.ui.accent.ColorScheme) mutableComposer.k(AccentChipKt.LocalAccentColors);
                    mutableComposer.p(false);
                    uncheckedColor = appearance.getSecondary();
                    dirty &= ~0x70000;
                }
            }
            mutableComposer.q();
            long unspecified = PickerColors.unspecified;
            ColorScheme colorScheme = MaterialTheme.INSTANCE.getColorScheme(mutableComposer.composer, 0);
            // The RadioButtonColors cached on ColorScheme is built once here, from Primary,
            // OnSurfaceVariant and OnSurface at alpha 0.38 for both disabled colors, and later
            // calls reuse it.
            RadioButtonColors defaultColors = colorScheme.getDefaultRadioButtonColorsCached$material3_release();
            if (defaultColors == null) {
                long primary = ColorSchemeKt.fromToken(colorScheme, ColorSchemeKeyTokens.Primary);
                long onSurfaceVariant = ColorSchemeKt.fromToken(colorScheme, ColorSchemeKeyTokens.OnSurfaceVariant);
                ColorSchemeKeyTokens color = ColorSchemeKeyTokens.OnSurface;
                long disabledChecked = PickerColors.alpha(0.38F, ColorSchemeKt.fromToken(colorScheme, color));
                long disabledUnchecked = PickerColors.alpha(0.38F, ColorSchemeKt.fromToken(colorScheme, color));
                defaultColors = PickerColors.of(primary, onSurfaceVariant, disabledChecked, disabledUnchecked);
                colorScheme.setDefaultRadioButtonColorsCached$material3_release(defaultColors);
            }
            // 16L marks an unspecified color; such values fall back to the theme defaults.
            long checkedTrack;
            if (checkedColor != 16L) {
                checkedTrack = checkedColor;
            } else {
                checkedTrack = PickerColors.selected(defaultColors);
            }
            long uncheckedTrack = uncheckedColor != 16L ? uncheckedColor : PickerColors.unselected(defaultColors);
            // Both disabled colors come from PickerColors.unspecified unless it equals 16L, in
            // which case the cached defaults supply them; the two checks test the same condition
            // in opposite order.
            long disabledCheckedTrack = unspecified != 16L ? unspecified : PickerColors.disabledSelected(defaultColors);
            long disabledUncheckedTrack = unspecified == 16L ? PickerColors.disabledUnselected(defaultColors) : unspecified;
            // PickerContent takes modifier before onCheckedChange, while RadioButton takes the
            // click lambda before modifier. The repacked mask therefore swaps those two three-bit
            // slots (bits 4–6 and 7–9) and keeps the checked and enabled slots in place.
            RadioButtonKt.RadioButton(checked, onCheckedChange2, modifier2, enabledValue,
                    PickerColors.of(checkedTrack, uncheckedTrack, disabledCheckedTrack, disabledUncheckedTrack), null, mutableComposer.composer,
                    dirty & 0xe | dirty >> 3 & 0x70 | dirty << 3 & 0x380 | dirty & 0x1c00, 0);
            enabled = enabledValue;
        }
        ScopeUpdateScope scope = mutableComposer.r();
        if (scope != null) {
            scope.updateScope(new PickerSwitchComposable(checked, modifier2, onCheckedChange2, enabled, checkedColor, uncheckedColor, changed, defaults));
        }
    }
}
