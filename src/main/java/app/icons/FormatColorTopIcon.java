package app.icons;

import B0.e_2;
import B0.f_2;
import B0.s_2;
import app.util.RequestUtils;
import app.cache.actions.C_2;
import app.cache.actions.h0_2;

public abstract class FormatColorTopIcon {
    public static e_2 cachedIcon = null;

    /**
     * Returns cachedIcon when it is set. Otherwise it builds and stores it, so later calls share
     * one instance.
     */
    public static final e_2 create() {
        e_2 current = cachedIcon;
            if (current != null) return current;

        e_2.a builder = new e_2.a("FormatColorTop", 26, 26, 26.0f, 26.0f, 0L, 0, false, 224);
        h0_2 strokeBrush = new h0_2(C_2.d(0xFF000000L));
        int fillType = s_2.a;

        // Every straight edge is a 45° diagonal. For example, 15.167 − 10.184 = 4.983 across
        // matches 9.317 − 4.333 = 4.984 up.
        f_2 b = RequestUtils.rectOf(23.834f, 13.0f, 18.851f, 17.983f);
        b.b(18.445f, 18.381f, 17.901f, 18.603f, 17.334f, 18.603f);
        b.b(16.767f, 18.603f, 16.222f, 18.381f, 15.817f, 17.983f);
        b.f(10.184f, 12.350f);
        b.b(9.787f, 11.945f, 9.564f, 11.401f, 9.564f, 10.833f);
        b.b(9.564f, 10.266f, 9.787f, 9.722f, 10.184f, 9.317f);
        b.f(15.167f, 4.333f);
        e_2.a.c(builder, b.a, 0, null, strokeBrush, 1.6f, 1, 1, 4.0f);

        e_2 result = builder.d();
            cachedIcon = result;
            return result;
    }
}
