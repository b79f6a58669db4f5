/*
 * Builds a one-run vector icon and keeps it for reuse. The first getIcon call seeds a CompiledPath
 * through RequestUtils.rectOf and adds five f points. It then passes the data and color to
 * IconBuilders.addPath and stores the built vector for every later call.
 */
package app.icons;

import app.util.RequestUtils;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class BillingSimpleCheckIcon {
    public static ImageVector cachedIcon = null;

    public static final ImageVector getIcon() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        ImageVector.Builder builder = IconBuilders.newBuilder("BillingSimpleCheck", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        SolidColor size = IconBuilders.solidColor(ColorKt.Color(0xFFFFAE00L));
        CompiledPath $this$build = RequestUtils.rectOf(6.0f, 10.0f, 4.0f, 12.0f);
        $this$build.f(10.0f, 18.0f);
        $this$build.f(20.0f, 8.0f);
        $this$build.f(18.0f, 6.0f);
        $this$build.f(10.0f, 14.0f);
        // This last f repeats 6.0, 10.0, the first pair given to rectOf, so the run closes on its
        // seed.
        $this$build.f(6.0f, 10.0f);
        $this$build.a();
        // Passes 1.0f in both float slots where the lock, no-ads and theme icons pass 0.0f and
        // 4.0f.
        IconBuilders.addPath(builder, $this$build.a, 1, size, null, 1.0f, 0, 0, 1.0f);
        cachedIcon = builder.build();
        return cachedIcon;
    }
}
