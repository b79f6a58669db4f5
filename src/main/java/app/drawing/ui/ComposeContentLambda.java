/*
 * Implements a two-argument W9.e_2 callback whose body is picked by kind. Kind 0 draws one icon
 * button chosen by the editor's active flag. Kind 1 draws a theme picker under a left-to-right
 * setting. Any other kind draws an image with an optional tint. The three Object fields are cast
 * differently for each kind, so whoever constructs it must pass the types that kind expects.
 */
package app.drawing.ui;

import O0.g0_2;

import app.ui.accent.AppTheme;

import c0.D_2;

import icons.ActiveModeIcon;
import app.icons.ArrowBackIcon;

import state.EditorState;

import themepicker.ThemePickerContent;

import app.notes.ui.ButtonsKt;

public final class ComposeContentLambda implements W9.e_2 {
    /**
     * Selects the branch in invoke; any value other than 0 or 1 falls to the default branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * kind is taken last although it is stored first; the three objects keep their order.
     */
    public ComposeContentLambda(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                c0.l composer = (c0.l) obj;
                // The same skip check opens all three branches. With obj2 = 6, 6 & 3 = 2, so if
                // x() also returns true only N() runs and nothing is drawn. With obj2 = 7 the body
                // always runs.
                if ((((Number) obj2).intValue() & 3) == 2 && ((c0.m_2) composer).x()) {
                    ((c0.m_2) composer).N();
                } else {
                    // primary must be an EditorState whose active value is a Boolean. When it is
                    // false, the back-arrow button calls tertiary; otherwise the active-mode
                    // button calls secondary.
                    if (!((Boolean) ((EditorState) this.primary).active.getValue()).booleanValue()) {
                        ((c0.m_2) composer).U(396443442);
                        B0.e_2 icon = ArrowBackIcon.getArrowBack();
                        String label = T0.e_2.a(2131820546, (c0.m_2) composer);
                        ButtonsKt.iconButton((W9.a) this.tertiary, icon, null, 0.0f, false, label, null, 0.0f, null, (c0.m_2) composer, 0, 476);
                        ((c0.m_2) composer).p(false);
                    } else {
                        ((c0.m_2) composer).U(396213794);
                        B0.e_2 icon2 = ActiveModeIcon.get();
                        String label2 = T0.e_2.a(2131820985, (c0.m_2) composer);
                        ButtonsKt.iconButton((W9.a) this.secondary, icon2, null, 0.0f, false, label2, null, 0.0f, null, (c0.m_2) composer, 0, 476);
                        ((c0.m_2) composer).p(false);
                    }
                }
                return J9.z_2.a;
            case 1:
                c0.l composer2 = (c0.l) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((c0.m_2) composer2).x()) {
                    ((c0.m_2) composer2).N();
                } else {
                    // Content is always laid out left-to-right.
                    D_2.a(g0_2.m_3.c(l1.t_2.Ltr),
                            k0.h_2.c(-873800182, new ThemePickerContent((AppTheme) this.primary, (AppTheme) this.secondary, (W9.c_2) this.tertiary), composer2),
                            composer2, 56);
                }
                return J9.z_2.a;
            default:
                c0.l composer3 = (c0.l) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((c0.m_2) composer3).x()) {
                    ((c0.m_2) composer3).N();
                } else {
                    x2.a tintColor = (x2.a) this.tertiary;
                    // A null tertiary leaves the image untinted; otherwise the x2.a value is
                    // wrapped in k2.q_2 and then k2.d_2 before being passed as the filter.
                    k2.d_2 colorFilter = tintColor != null ? new k2.d_2(new k2.q_2(tintColor)) : null;
                    W4.u_2.a((k2.a) this.primary, (String) this.secondary, null, 0, colorFilter, composer3, 32768, 12);
                }
                return J9.z_2.a;
        }
    }
}
