/*
 * Re-invokes CalendarPageContent.TutorialBubble with the modifier and two colour values captured
 * when it was built. The composer comes in as the first argument.
 */
package app.notes.calendar;

import J9.z_2;

import c0.S0_2;

public final class ModifierColorLambda implements W9.e_2 {
    public final androidx.compose.ui.g_2 $modifier;
    public final long $surfaceColor2;
    public final int $$changed;
    public final long $surfaceBrushTextStyle;

    public ModifierColorLambda(androidx.compose.ui.g_2 modifier, long j, long j2, int i) {
        this.$modifier = modifier;
        this.$surfaceColor2 = j;
        this.$surfaceBrushTextStyle = j2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.l composer = (c0.l) obj;
        // The lowest bit is set on the change flags before they go through S0_2.a.
        int changed = S0_2.a(this.$$changed | 1);
        long j = this.$surfaceColor2;
        long j2 = this.$surfaceBrushTextStyle;
        CalendarPageContent.TutorialBubble(this.$modifier, j, j2, composer, changed);
        return z_2.a;
    }
}
