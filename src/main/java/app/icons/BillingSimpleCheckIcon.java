package app.icons;

import app.util.RequestUtils;
import B0.e_2;
import B0.f_2;
import app.cache.actions.C_2;
import app.cache.actions.h0_2;

/**
 * Icon registered as "BillingSimpleCheck" with 24.0f builder values. The path ends on 6.0, 10.0,
 * the first pair given to rectOf.
 */
public abstract class BillingSimpleCheckIcon {
    public static e_2 cachedIcon = null;

    public static final e_2 getIcon() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        e_2.a builder = new e_2.a("BillingSimpleCheck", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        h0_2 size = new h0_2(C_2.d(0xFFFFAE00L));
        f_2 $this$build = RequestUtils.rectOf(6.0f, 10.0f, 4.0f, 12.0f);
        $this$build.f(10.0f, 18.0f);
        $this$build.f(20.0f, 8.0f);
        $this$build.f(18.0f, 6.0f);
        $this$build.f(10.0f, 14.0f);
        $this$build.f(6.0f, 10.0f);
        $this$build.a();
        e_2.a.c(builder, $this$build.a, 1, size, null, 1.0f, 0, 0, 1.0f);
        cachedIcon = builder.d();
        return cachedIcon;
    }
}
