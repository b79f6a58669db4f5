/*
 * Adapts a two-argument callback so that CalendarPageContent.DimmedOverlay can be drawn again with
 * the arguments captured when it was built. The composer comes in as the first argument and the
 * second is ignored. Every call returns z_2.a.
 */
package app.notes.calendar;

import J9.z_2;

import c0.S0_2;

public final class ButtonLambda implements W9.e_2 {
    public final int classId;
    public final boolean $enabled;
    public final int $$changed;
    public final androidx.compose.ui.g_2 $modifier;
    public final W9.a $onClick;
    public final float $padding;

    public ButtonLambda(boolean z, W9.a function0, androidx.compose.ui.g_2 modifier, float padding, int i, int i2) {
        this.classId = i2;
        this.$enabled = z;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$padding = padding;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so classId does not change what happens.
        switch (this.classId) {
            case 0: {
                c0.l composer = (c0.l) obj;
                // The lowest bit is set on the captured change flags before they go through S0_2.a
                // and on to DimmedOverlay.
                int changed = S0_2.a(this.$$changed | 1);
                androidx.compose.ui.g_2 modifier = this.$modifier;
                float padding = this.$padding;
                CalendarPageContent.DimmedOverlay(this.$enabled, this.$onClick, modifier, padding, composer, changed);
                return z_2.a;
            }
            default: {
                c0.l composer = (c0.l) obj;
                int changed = S0_2.a(this.$$changed | 1);
                androidx.compose.ui.g_2 modifier2 = this.$modifier;
                float padding2 = this.$padding;
                CalendarPageContent.DimmedOverlay(this.$enabled, this.$onClick, modifier2, padding2, composer, changed);
                return z_2.a;
            }
        }
    }
}
