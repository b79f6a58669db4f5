/*
 * Builds and stores a 26-unit ImageVector named FormatColorBottom: one path stroked in opaque
 * 0xFFFF9999 at width 1.6f, with a null fill brush. Repeated create calls return the first build.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class FormatColorBottomIcon {
    public static ImageVector cachedIcon = null;

    public static final ImageVector create() {
        ImageVector current = cachedIcon;
            if (current != null) return current;

        ImageVector.Builder builder = IconBuilders.newBuilder("FormatColorBottom", 26, 26, 26.0f, 26.0f, 0L, 0, false, 224);
        SolidColor strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFFFF9999L));
        int fillType = VectorKt.getDefaultFillType();

        CompiledPath b = new CompiledPath();
        // The points step by 6.5 on both axes. For example, (9.75, 11.917) goes to (3.25, 18.417),
        // and the last x is 16.25 = 9.75 + 6.5.
        b.h(9.75f, 11.917f);
        b.f(3.250f, 18.417f);
        b.i(21.667f);
        b.d(13.0f);
        b.f(16.250f, 18.417f);
        IconBuilders.addPath(builder, b.a, 0, null, strokeBrush, 1.6f, 1, 1, 4.0f);

        ImageVector result = builder.build();
            cachedIcon = result;
            return result;
    }
}
