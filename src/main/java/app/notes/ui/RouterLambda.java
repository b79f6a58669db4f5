/*
 * Calls one of six composables that take only a Modifier, chosen by the variant set at
 * construction, passing the stored modifier, the Composer and the stored flags with their lowest
 * bit set and run through S0_2.a. Variants 0 to 4 map to fixed targets; 5 and any other value,
 * negatives included, show OnboardingScreens.showLogo.
 */
package app.notes.ui;

import app.billing2.PremiumScreenKt;
import app.notes.ui3.PanelComposables;
import app.onboarding.OnboardingScreens;

import androidx.compose.ui.Modifier;

import c0.Composer;
import c0.S0_2;

import J9.Unit;

import W9.Function2;

public final class RouterLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final int flags;

    public RouterLambda(Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // W9.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Every branch computes its flag word the same way, so a change to flags affects all six
        // targets alike.
        switch (i) {
            case 0:
                int changed = S0_2.a(this.flags | 1);
                ScreenSections.section(this.modifier, composer, changed);
                return Unit.a;
            case 1:
                int changed2 = S0_2.a(this.flags | 1);
                PremiumScreenKt.PremiumHeader(this.modifier, composer, changed2);
                return Unit.a;
            case 2:
                int changed3 = S0_2.a(this.flags | 1);
                PanelComposables.panel(this.modifier, composer, changed3);
                return Unit.a;
            case 3:
                int changed4 = S0_2.a(this.flags | 1);
                OnboardingScreens.showLoadingOverlay(this.modifier, composer, changed4);
                return Unit.a;
            case 4:
                int changed5 = S0_2.a(this.flags | 1);
                OnboardingScreens.showLogoWithSpinner(this.modifier, composer, changed5);
                return Unit.a;
            // Catches 5 and every unlisted value, so a variant out of range still draws the logo
            // rather than failing.
            default:
                int changed6 = S0_2.a(this.flags | 1);
                OnboardingScreens.showLogo(this.modifier, composer, changed6);
                return Unit.a;
        }
    }
}
