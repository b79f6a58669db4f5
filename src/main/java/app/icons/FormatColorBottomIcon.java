package app.icons;

import B0.e_2;
import B0.f_2;
import B0.s_2;
import app.cache.actions.C_2;
import app.cache.actions.h0_2;

public abstract class FormatColorBottomIcon {
    public static e_2 cachedIcon = null;

    /**
     * Returns cachedIcon when it is set. Otherwise it builds and stores it once.
     */
    public static final e_2 create() {
        e_2 current = cachedIcon;
            if (current != null) return current;

        e_2.a builder = new e_2.a("FormatColorBottom", 26, 26, 26.0f, 26.0f, 0L, 0, false, 224);
        h0_2 strokeBrush = new h0_2(C_2.d(0xFFFF9999L));
        int fillType = s_2.a;

        f_2 b = new f_2();
        b.h(9.75f, 11.917f);
        // Both slants run at 45°: 6.5 across and 6.5 down, then 3.25 across and 3.25 up to (16.25,
        // 18.417).
        b.f(3.250f, 18.417f);
        b.i(21.667f);
        b.d(13.0f);
        b.f(16.250f, 18.417f);
        e_2.a.c(builder, b.a, 0, null, strokeBrush, 1.6f, 1, 1, 4.0f);

        e_2 result = builder.d();
            cachedIcon = result;
            return result;
    }
}
