/*
 * Passes a font-load outcome to the b_2 stored in owner.q, calling its h(false) when its j accepts
 * the typeface; once cancelled is set, both outcomes are dropped.
 */
package app.font2;

import W4.N4_2;

import android.graphics.Typeface;

import k5.e_2;
import s5.b_2;

public final class FontLoadCallback extends N4_2 {
    public final Typeface typeface;
    public boolean cancelled;
    public final e_2 owner;

    public FontLoadCallback(e_2 owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override
    public final void a(int error) {
        // No new typeface arrives on error, so the one captured at construction is tested.
        if (!cancelled) {
            b_2 state = (b_2) owner.q;
            if (state.j(typeface)) {
                state.h(false);
            }
        }
    }

    @Override
    public final void b(Typeface typeface, boolean fromCache) {
        if (!cancelled) {
            b_2 state = (b_2) owner.q;
            // Here typeface is the parameter, which shadows the field, so the delivered font is
            // tested.
            if (state.j(typeface)) {
                state.h(false);
            }
        }
    }
}
