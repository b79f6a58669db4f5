/*
 * A no-argument action whose body is chosen by $r8$classId. Ids 0 and 1 pass the stored argument,
 * cast to Note or AccentColor, to the one-argument function in $tmp0. Any other id writes the
 * WidgetComponent's kind into the state held in $tmp1, and every branch returns z_2.a.
 */
package calendar;

import J9.z_2;

import W9.a;
import W9.c_2;

import app.model.Note;
import app.ui.accent.AccentColor;
import app.widget.WidgetComponent;
import app.widget2.WidgetKind;

import c0.t0_2;

public final class ActionInvoker implements a {
    public final int $r8$classId;
    public final Object $tmp0;
    public final Object $tmp1;

    public ActionInvoker(int classId, Object target, Object argument) {
        this.$r8$classId = classId;
        this.$tmp0 = target;
        this.$tmp1 = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((c_2) this.$tmp0).invoke((Note) this.$tmp1);
                return z_2.a;
            case 1:
                ((c_2) this.$tmp0).invoke((AccentColor) this.$tmp1);
                return z_2.a;
            default:
                WidgetKind kind = ((WidgetComponent) this.$tmp0).kind;
                ((t0_2) this.$tmp1).setValue(kind);
                return z_2.a;
        }
    }
}
