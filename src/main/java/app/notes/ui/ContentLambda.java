/*
 * Serves two composable calls in one class, chosen by the constructor used: the first sets variant
 * 0 and replays CardHelpers.showCardSurface, the second sets variant 1 and replays
 * CalendarPageContent.AddNoteBar. Fields are typed loosely so both argument sets fit, and invoke
 * casts them back to the types each call needs. Any variant other than 0 takes the AddNoteBar
 * branch.
 */
package app.notes.ui;

import app.notes.calendar.CalendarPageContent;

import androidx.compose.ui.Modifier;

import c0.Composer;
import c0.S0_2;

import J9.Unit;
import J9.c_2;

import K.k0_2;

import W9.Function0;
import W9.Function1;
import W9.Function2;

import java.util.List;

public final class ContentLambda implements Function2 {
    public final int variant;
    /**
     * Holds a Function1 in variant 0 and a List in variant 1.
     */
    public final Object content;
    /**
     * Holds a Modifier in variant 0 and a k0_2 in variant 1, whatever the field name suggests.
     */
    public final Object modifier;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Holds a Function2 in variant 0 and a Function0 in variant 1; invoke casts it back
     * accordingly.
     */
    public final c_2 callback;
    public final int flags;

    public ContentLambda(boolean enabled, Function1 content, Modifier modifier, Function2 callback, boolean visible, int flags) {
        this.variant = 0;
        this.enabled = enabled;
        this.content = content;
        this.modifier = modifier;
        this.callback = callback;
        this.visible = visible;
        this.flags = flags;
    }

    public ContentLambda(List list, k0_2 scrollState, boolean enabled, boolean visible, Function0 function0, int flags) {
        this.variant = 1;
        this.content = list;
        this.modifier = scrollState;
        this.enabled = enabled;
        this.visible = visible;
        this.callback = function0;
        this.flags = flags;
    }

    @Override // W9.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // In both branches flags gets its lowest bit set before S0_2.a, so 2 becomes 3.
                int changed = S0_2.a(this.flags | 1);
                CardHelpers.showCardSurface(this.enabled, (Function1) this.content, (Modifier) this.modifier, (Function2) this.callback, this.visible, composer, changed);
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = S0_2.a(this.flags | 1);
                CalendarPageContent.AddNoteBar((List) this.content, (k0_2) this.modifier, this.enabled, this.visible, (Function0) this.callback, composer2, changed2);
                return Unit.a;
        }
    }
}
