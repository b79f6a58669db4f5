/*
 * Re-invokes CalendarPageContent.AddNoteButton with the enabled flag, click handler and two
 * colours captured when it was built. The composer comes in as the first argument and the second
 * is ignored.
 */
package app.notes.calendar;

import J9.z_2;

import c0.S0_2;

public final class ColorLambda implements W9.e_2 {
    public final boolean $enabled;
    public final long $fadeColor;
    public final int $$changed;
    public final W9.a $onClick;
    public final long $surfaceColor2;

    public ColorLambda(boolean z, W9.a function0, long j, long j2, int i) {
        this.$enabled = z;
        this.$onClick = function0;
        this.$fadeColor = j;
        this.$surfaceColor2 = j2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.l composer = (c0.l) obj;
        // The lowest bit is set on the change flags before they pass through S0_2.a.
        int changed = S0_2.a(this.$$changed | 1);
        long j = this.$fadeColor;
        long j2 = this.$surfaceColor2;
        CalendarPageContent.AddNoteButton(this.$enabled, this.$onClick, j, j2, composer, changed);
        return z_2.a;
    }
}
