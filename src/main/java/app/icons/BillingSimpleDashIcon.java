package app.icons;

import B0.e_2;
import B0.f_2;
import app.cache.actions.C_2;
import app.cache.actions.h0_2;

/**
 * Icon registered as "BillingSimpleDash". Its values span 4.0 to 20.0 one way and 11.0 to 14.0 the
 * other, inside 24.0f.
 */
public abstract class BillingSimpleDashIcon {
    public static e_2 cachedIcon = null;

    public static final e_2 getIcon() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        e_2.a builder = new e_2.a("BillingSimpleDash", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        h0_2 size = new h0_2(C_2.d(0xFFFFAE00L));
        f_2 $this$build = new f_2();
        $this$build.h(20.0f, 14.0f);
        $this$build.d(4.0f);
        $this$build.i(11.0f);
        $this$build.d(20.0f);
        e_2.a.c(builder, $this$build.a, 0, size, null, 1.0f, 0, 0, 1.0f);
        cachedIcon = builder.d();
        return cachedIcon;
    }
}
