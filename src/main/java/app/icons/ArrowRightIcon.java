package app.icons;

import B0.e_2;
import app.util.RequestUtils;
import app.cache.actions.C_2;
import app.cache.actions.h0_2;

public abstract class ArrowRightIcon {

    /// Cached once.
    public static e_2 cachedIcon;

    /**
     * Returns the cached icon after the first build; nothing synchronizes the null check against
     * the assignment below.
     */
    public static final e_2 getArrowRight() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        var builder = new e_2.a("ArrowRight", 24f, 24f, 24f, 24f, 0, 0, true, 96);
        /// vPath
        {
            var fillBrush = new h0_2(C_2.b(0));
            var strokeBrush = new h0_2(C_2.d(0xFF858585L));
            // The points (10, 17), (15, 12) and (10, 7) are mirrored about y 12, with each leg 5
            // units across and 5 down.
            var pathBuilder = RequestUtils.rectOf(10.0f, 17.0f, 15.0f, 12.0f);
            {
                pathBuilder.f(10.0f, 7.0f);
            }
            e_2.a.c(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 1.5f, 1, 1, 4.0f);
        }
        return cachedIcon = builder.d();
    }

}
