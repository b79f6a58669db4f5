package app.notes.ui;

import Z.i3_2;

public final class PaddedTextComposable implements W9.e_2 {
    public final float padding;
    public final B0.e_2 icon;
    public final String label;
    public final long color;

    public PaddedTextComposable(float padding, B0.e_2 icon, String label, long color) {
        this.padding = padding;
        this.icon = icon;
        this.label = label;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.l composer = (c0.l) composerArg;
        // When the low two changed bits equal 2 and x() returns true, the call ends through N()
        // without drawing anything.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            c0.m_2 mutableComposer = (c0.m_2) composer;
            if (mutableComposer.x()) {
                mutableComposer.N();
                return J9.z_2.a;
            }
        }

        // Padding wraps the empty modifier, so no modifier from the caller is applied to the text.
        androidx.compose.ui.g_2 padded =
                androidx.compose.foundation.layout.G_2.j(
                        androidx.compose.ui.g_2.a.q, this.padding);

        i3_2.b(
                this.icon, this.label, padded, this.color, composer, 0, 0);

        return J9.z_2.a;
    }
}
