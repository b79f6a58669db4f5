/*
 * Builds a one-run vector icon from four CompiledPath calls on an initially empty path, painted in
 * one solid color. After the first call, getIcon returns the vector kept in cachedIcon.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class BillingSimpleDashIcon {
    public static ImageVector cachedIcon = null;

    public static final ImageVector getIcon() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        ImageVector.Builder builder = IconBuilders.newBuilder("BillingSimpleDash", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        SolidColor size = IconBuilders.solidColor(ColorKt.Color(0xFFFFAE00L));
        CompiledPath $this$build = new CompiledPath();
        // Values stay within 4 to 20 and 11 to 14, and the run starts and ends on 20.
        $this$build.h(20.0f, 14.0f);
        $this$build.d(4.0f);
        $this$build.i(11.0f);
        $this$build.d(20.0f);
        IconBuilders.addPath(builder, $this$build.a, 0, size, null, 1.0f, 0, 0, 1.0f);
        cachedIcon = builder.build();
        return cachedIcon;
    }
}
