/*
 * Two-argument callback that shows the widget tutorial again for a stored ToggleState, passing the
 * stored flags with their lowest bit set.
 */
package app.widget;

import app.mail.ToggleState;

import c0.S0_2;

public final class WidgetLambda implements W9.e_2 {
    public final int switchId;
    public final ToggleState fieldHolder;
    public final int flags;

    public WidgetLambda(ToggleState toggleState, int i, int i2) {
        this.switchId = i2;
        this.fieldHolder = toggleState;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.l composer = (c0.l) obj;
        ((Number) obj2).getClass();
        // Both branches make the same call, so switchId does not change the result; flags of 0
        // reach S0_2.a as 1.
        switch (this.switchId) {
            case 0:
                WidgetDialogs.showWidgetTutorial(this.fieldHolder, composer, S0_2.a(this.flags | 1));
                return J9.z_2.a;
            default:
                WidgetDialogs.showWidgetTutorial(this.fieldHolder, composer, S0_2.a(this.flags | 1));
                return J9.z_2.a;
        }
    }
}
