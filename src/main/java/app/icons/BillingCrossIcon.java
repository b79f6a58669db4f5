package app.icons;

import B0.e_2;
import app.util.RequestUtils;
import app.cache.actions.C_2;
import app.cache.actions.h0_2;

public abstract class BillingCrossIcon {

    public static e_2 cachedIcon;

    /**
     * Caches after the first build; later calls skip construction and return it.
     */
    public static final e_2 getBillingCross() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        // The int arguments 32 widen to float, so this matches passing 32f.
        var builder = new e_2.a("BillingCross", 32, 32, 32f, 32f, 0, 0, false, 224);
        /// vPath
        {
            var fillBrush = (h0_2) null;
            var strokeBrush = new h0_2(C_2.d(0xFF9B9B9BL));
            // All four endpoints lie about 6.99 from the centre (16, 16). Only this icon passes
            // 1.0f as the last value, not 4.0f.
            var pathBuilder = RequestUtils.rectOf(9.01074f, 22.9906f, 16.0014f, 15.9999f);
            {
                pathBuilder.f(22.9921f, 22.9906f);
                pathBuilder.h(22.9921f, 9.00928f);
                pathBuilder.f(16.0001f, 15.9999f);
                pathBuilder.f(9.01074f, 9.00928f);
            }
            e_2.a.c(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 2.0f, 1, 1, 1.0f);
        }
        return cachedIcon = builder.d();
    }

}
