/*
 * Two-argument callback whose switchId, set by whichever constructor was used, decides whether its
 * fields go to WidgetDialogs.showStepRow or to ContentBox.render. The fields are shared between
 * the two forms and hold different values in each.
 */
package app.widget;

import app.ads.base.ContentBox;

import c0.S0_2;

public final class WidgetContentLambda implements W9.e_2 {
    public final int switchId;
    public final int mode;
    public final Object titleText;
    public final Object subtitleText;
    public final int widthFlags;
    public final int heightFlags;

    public WidgetContentLambda(int i, String titleText, String subtitleText, int i2, int i3) {
        this.switchId = 0;
        this.mode = i;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.widthFlags = i2;
        this.heightFlags = i3;
    }

    /**
     * In this form titleText holds the k2.n_2 content and subtitleText the k0.g_2 value, and the
     * two flag fields reach ContentBox in other positions.
     */
    public WidgetContentLambda(k2.n_2 content, int i, int i2, k0.g_2 lambda, int i3) {
        this.switchId = 1;
        this.titleText = content;
        this.mode = i;
        this.widthFlags = i2;
        this.subtitleText = lambda;
        this.heightFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                c0.l composer = (c0.l) obj;
                ((Number) obj2).getClass();
                // widthFlags has its lowest bit forced on before S0_2.a, so 4 becomes 5, while
                // heightFlags goes through as given.
                WidgetDialogs.showStepRow(this.mode, (String) this.titleText, (String) this.subtitleText, composer, S0_2.a(this.widthFlags | 1), this.heightFlags);
                return J9.z_2.a;
            default:
                c0.l composer2 = (c0.l) obj;
                ((Number) obj2).getClass();
                // Here heightFlags gets the forced low bit instead, so 2 becomes 3, and widthFlags
                // is passed unchanged.
                ContentBox.render((k2.n_2) this.titleText, this.mode, this.widthFlags, (k0.g_2) this.subtitleText, composer2, S0_2.a(this.heightFlags | 1));
                return J9.z_2.a;
        }
    }
}
