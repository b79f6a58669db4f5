/*
 * Builds a three-run vector icon in one solid color and keeps it for reuse. The first getIcon call
 * seeds a CompiledPath through RequestUtils.rectOf, records the runs, hands field a and the color
 * to IconBuilders.addPath, and builds. cachedIcon then keeps the result, so every later call
 * returns it unchanged.
 */
package app.icons;

import app.util.RequestUtils;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class BillingThemeIcon {
    /**
     * Public and non-final, so resetting it to null makes the next call rebuild.
     */
    public static ImageVector cachedIcon = null;

    public static final ImageVector getIcon() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        ImageVector.Builder builder = IconBuilders.newBuilder("BillingTheme", 20.0f, 20.0f, 20.0f, 20.0f, 0L, 0, false, 224);
        SolidColor size = IconBuilders.solidColor(ColorKt.Color(0xFFFFAE00L));
        // The outer run closes on 19.3429, 4.7828, the first pair given to rectOf. Its values are
        // mirrored about 10 to within about 0.0002, for example 0.6569 and 19.3429, or 4.3749 and
        // 15.6249.
        CompiledPath $this$build = RequestUtils.rectOf(19.3429f, 4.7828f, 15.2991f, 2.5781f);
        $this$build.b(15.2075f, 2.5274f, 15.1046f, 2.5006f, 14.9999f, 2.5f);
        $this$build.d(12.4999f);
        $this$build.b(12.3341f, 2.5f, 12.1752f, 2.5659f, 12.058f, 2.6831f);
        $this$build.b(11.9408f, 2.8003f, 11.8749f, 2.9592f, 11.8749f, 3.125f);
        $this$build.b(11.8749f, 3.6223f, 11.6774f, 4.0992f, 11.3257f, 4.4508f);
        $this$build.b(10.9741f, 4.8025f, 10.4972f, 5.0f, 9.9999f, 5.0f);
        $this$build.b(9.5026f, 5.0f, 9.0257f, 4.8025f, 8.6741f, 4.4508f);
        $this$build.b(8.3224f, 4.0992f, 8.1249f, 3.6223f, 8.1249f, 3.125f);
        $this$build.b(8.1249f, 2.9592f, 8.0591f, 2.8003f, 7.9419f, 2.6831f);
        $this$build.b(7.8246f, 2.5659f, 7.6657f, 2.5f, 7.4999f, 2.5f);
        $this$build.d(4.9999f);
        $this$build.b(4.8949f, 2.5004f, 4.7918f, 2.5273f, 4.6999f, 2.5781f);
        $this$build.f(0.6569f, 4.7828f);
        $this$build.b(0.3687f, 4.9351f, 0.1527f, 5.1955f, 0.0562f, 5.5069f);
        // The run's values reach -0.0403 here and 20.0408 further on, just beyond 0 and 20.
        $this$build.b(-0.0403f, 5.8182f, -0.0094f, 6.1551f, 0.1421f, 6.4437f);
        $this$build.f(1.6476f, 9.3195f);
        $this$build.b(1.757f, 9.5263f, 1.9211f, 9.6991f, 2.1219f, 9.819f);
        $this$build.b(2.3228f, 9.939f, 2.5527f, 10.0016f, 2.7866f, 10.0f);
        $this$build.d(4.3749f);
        $this$build.i(16.25f);
        $this$build.b(4.3749f, 16.5815f, 4.5066f, 16.8995f, 4.741f, 17.1339f);
        $this$build.b(4.9754f, 17.3683f, 5.2934f, 17.5f, 5.6249f, 17.5f);
        $this$build.d(14.3749f);
        $this$build.b(14.7064f, 17.5f, 15.0244f, 17.3683f, 15.2588f, 17.1339f);
        $this$build.b(15.4932f, 16.8995f, 15.6249f, 16.5815f, 15.6249f, 16.25f);
        $this$build.i(10.0f);
        $this$build.d(17.214f);
        $this$build.b(17.4479f, 10.0016f, 17.6778f, 9.939f, 17.8786f, 9.819f);
        $this$build.b(18.0795f, 9.6991f, 18.2436f, 9.5263f, 18.353f, 9.3195f);
        $this$build.f(19.8585f, 6.4437f);
        $this$build.b(20.01f, 6.155f, 20.0408f, 5.818f, 19.9441f, 5.5067f);
        $this$build.b(19.8474f, 5.1953f, 19.6312f, 4.935f, 19.3429f, 4.7828f);
        $this$build.a();
        // The second run mirrors the third about 10: 1.2569 pairs with 18.7437 and 4.3749 with
        // 15.6249, within about 0.0006.
        $this$build.h(2.7866f, 8.75f);
        $this$build.b(2.7751f, 8.7506f, 2.7637f, 8.7469f, 2.7546f, 8.7398f);
        $this$build.f(1.2569f, 5.8797f);
        $this$build.f(4.3749f, 4.1781f);
        $this$build.i(8.75f);
        $this$build.d(2.7866f);
        $this$build.a();
        // The third run ends on its own start, 17.2452, 8.7391.
        $this$build.h(17.2452f, 8.7391f);
        $this$build.b(17.2409f, 8.743f, 17.2358f, 8.7459f, 17.2303f, 8.7478f);
        $this$build.b(17.2248f, 8.7497f, 17.219f, 8.7504f, 17.2132f, 8.75f);
        $this$build.d(15.6249f);
        $this$build.i(4.1781f);
        $this$build.f(18.7437f, 5.8797f);
        $this$build.f(17.2452f, 8.7391f);
        $this$build.a();
        // Passes 0.0f and 4.0f like the lock and no-ads icons, where the check and dash icons pass
        // 1.0f in both places.
        IconBuilders.addPath(builder, $this$build.a, 0, size, null, 0.0f, 0, 0, 4.0f);
        cachedIcon = builder.build();
        return cachedIcon;
    }
}
