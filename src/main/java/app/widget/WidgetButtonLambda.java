package app.widget;

import E.J0_2;

import androidx.compose.foundation.layout.B_2;
import androidx.compose.foundation.layout.G_2;

import app.notes.ui.ButtonsKt;
import app.notes.ui2.SelectionAction;

import c0.t0_2;

public final class WidgetButtonLambda implements W9.e_2 {
    public final t0_2 selectedState;
    public final W9.c_2 onPick;

    public WidgetButtonLambda(W9.c_2 function1, t0_2 mutableState) {
        this.onPick = function1;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c0.l composer = (c0.l) obj;
        c0.m_2 composerImpl;
        // With (flags & 3) == 2 and x() true, drawing is skipped via N(). For example, flags 2 may
        // skip, while flags 3 always draws.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c0.m_2) composer).x()) {
            composerImpl.N();
        } else {
            String title = T0.e_2.a(2131820608, composer);
            // Padding 8 is applied after the width modifier from G_2.a_3.
            androidx.compose.ui.g_2 modifier = B_2.g(J0_2.b(androidx.compose.ui.g_2.a.q).z(G_2.a_3), 8);
            c0.m_2 composer2 = (c0.m_2) composer;
            composer2.U(610417979);
            W9.c_2 pick = this.onPick;
            boolean pickChanged = composer2.g(pick);
            t0_2 state = this.selectedState;
            boolean changed = pickChanged | composer2.g(state);
            Object remembered = composer2.H();
            // The click action is rebuilt when onPick or selectedState changes, so it never holds
            // a stale callback or state.
            if (changed || remembered == c0.l.a.a) {
                remembered = new SelectionAction(pick, state, 3);
                composer2.f0(remembered);
            }
            W9.a onClick = (W9.a) remembered;
            composer2.p(false);
            // onClick is the action built from this lambda's onPick and selectedState.
            ButtonsKt.defaultTextButton(title, modifier, false, 0L, 0L, 0, 0, onClick, composer2, 0, 124);
        }
        return J9.z_2.a;
    }
}
