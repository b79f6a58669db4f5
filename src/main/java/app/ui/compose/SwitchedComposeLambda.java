/*
 * One composable callback class serves many call sites. $$default chooses which composable
 * function to call again with the captured target, and $$changed is passed on with its lowest bit
 * set through S0_2.a. Each branch casts target to the type it needs, so the variant and the target
 * given to the constructor must match. The Integer argument is only unboxed or checked for null,
 * and every branch returns the shared unit value.
 */
package app.ui.compose;

import J9.z_2;

import c0.S0_2;

import W4.f5_2;

import com.google.android.gms.internal.measurement.E_2;
import com.lanvavia.notes.ui.MainActivity;

import app.billing2.PaywallKt;
import app.billing3.BillingPlan;
import app.checkout.PaywallCheckoutKt;
import app.velsanor.PatternValidator;
import app.drive.DriveProvider;
import app.patternlock.ui.PasswordRequirementsKt;
import app.premium.PlanViewModel;
import app.premium.PremiumSettingsKt;
import app.widget2.NoteGlanceWidget;

import calendar.CalendarKt;

import java.util.List;

public final class SwitchedComposeLambda implements W9.e_2 {
    public final int $$changed;
    public final int $$default;
    public final Object target;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        z_2 unit = z_2.a;
        final Object target = this.target;
        final int changed = this.$$changed;
        final int variant = this.$$default;
        c0.l composer = (c0.l) obj;
        switch (variant) {
            case 0:
                Integer changed2 = (Integer) obj2;
                changed2.intValue();
                MainActivity mainActivity = (MainActivity) target;
                boolean skipCleanup = MainActivity.skipCleanup;
                // MainActivity's method takes the flags before the composer, unlike the static
                // calls in the later branches.
                mainActivity.provideLocalsContent(S0_2.a(changed | 1), composer);
                return unit;
            case 1:
                Integer changed3 = (Integer) obj2;
                changed3.intValue();
                // With changed 6, iconBox receives the flags 6 | 1 = 7.
                CalendarKt.iconBox((A0.b_2) target, composer, S0_2.a(changed | 1));
                return unit;
            case 2:
                Integer changed4 = (Integer) obj2;
                changed4.intValue();
                CalendarKt.weekDayHeader((List) target, composer, S0_2.a(changed | 1));
                return unit;
            case 3:
                Integer changed5 = (Integer) obj2;
                changed5.intValue();
                PasswordRequirementsKt.showResult((PatternValidator) target, composer, S0_2.a(changed | 1));
                return unit;
            case 4:
                Integer changed6 = (Integer) obj2;
                changed6.intValue();
                PaywallKt.Description((BillingPlan) target, composer, S0_2.a(changed | 1));
                return unit;
            case 5:
                Integer changed7 = (Integer) obj2;
                // Cases 5 and 6 call getClass instead of intValue; both throw on a null Integer,
                // so the effect is the same.
                changed7.getClass();
                PremiumSettingsKt.settingsCard((k0.g_2) target, composer, S0_2.a(changed | 1));
                return unit;
            case 6:
                Integer changed8 = (Integer) obj2;
                changed8.getClass();
                PaywallCheckoutKt.MainContentV2((PlanViewModel) target, composer, S0_2.a(changed | 1));
                return unit;
            case 7:
                Integer changed9 = (Integer) obj2;
                changed9.intValue();
                DriveProvider.Content((E_2) target, composer, S0_2.a(changed | 1));
                return unit;
            case 8:
                Integer changed10 = (Integer) obj2;
                changed10.intValue();
                ((NoteGlanceWidget) target).Content(S0_2.a(changed | 1), composer);
                return unit;
            // Any variant above 8, and any negative one, lands here and needs an r3.a target.
            default:
                Integer changed11 = (Integer) obj2;
                changed11.intValue();
                f5_2.a((r3.a) target, composer, S0_2.a(changed | 1));
                return unit;
        }
    }

    /**
     * The constructor takes target, changed and variant in that order, so variant is the last
     * argument.
     */
    public SwitchedComposeLambda(Object target, int changed, int variant) {
        this.$$default = variant;
        this.target = target;
        this.$$changed = changed;
    }
}
