package app.icons;

import B0.e_2;
import B0.f_2;
import B0.s_2;
import app.cache.actions.C_2;
import app.cache.actions.h0_2;

public abstract class FormatBackgroundBottomIcon {
    public static e_2 cachedIcon = null;

    /**
     * Returns cachedIcon when it is set. Otherwise it builds and stores it once.
     */
    public static final e_2 create() {
        e_2 current = cachedIcon;
            if (current != null) return current;

        e_2.a builder = new e_2.a("FormatBackgroundBottom", 26, 26, 26.0f, 26.0f, 0L, 0, false, 224);
        h0_2 strokeBrush = new h0_2(C_2.d(0xFFB90003L));
        int fillType = s_2.a;

        f_2 b = new f_2();
        // A single horizontal line at y 20.583 runs from 5.416 to 20.583, inset about 5.4 from
        // each side of 26.
        b.h(5.416f, 20.583f);
        b.d(20.583f);
        e_2.a.c(builder, b.a, 0, null, strokeBrush, 1.6f, 1, 1, 4.0f);

        e_2 result = builder.d();
            cachedIcon = result;
            return result;
    }
}
