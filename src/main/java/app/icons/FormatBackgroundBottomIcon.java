/*
 * Builds and stores a 26-unit ImageVector named FormatBackgroundBottom with one stroke-only path:
 * the fill brush is null and the stroke is opaque, width 1.6f. The first create call builds it,
 * and later calls return the stored field until it is set back to null.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class FormatBackgroundBottomIcon {
    public static ImageVector cachedIcon = null;

    public static final ImageVector create() {
        ImageVector current = cachedIcon;
            if (current != null) return current;

        ImageVector.Builder builder = IconBuilders.newBuilder("FormatBackgroundBottom", 26, 26, 26.0f, 26.0f, 0L, 0, false, 224);
        SolidColor strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFFB90003L));
        int fillType = VectorKt.getDefaultFillType();

        CompiledPath b = new CompiledPath();
        // Both values sit 5.416 units from opposite edges of the 26-unit size (26 - 20.583 =
        // 5.417), so the path is placed symmetrically.
        b.h(5.416f, 20.583f);
        b.d(20.583f);
        IconBuilders.addPath(builder, b.a, 0, null, strokeBrush, 1.6f, 1, 1, 4.0f);

        ImageVector result = builder.build();
            cachedIcon = result;
            return result;
    }
}
