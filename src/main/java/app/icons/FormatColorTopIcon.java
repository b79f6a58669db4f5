/*
 * Builds and stores a 26-unit ImageVector named FormatColorTop: one path with an opaque black
 * stroke of width 1.6f and no fill brush. After the first build, create returns it from the static
 * field.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.vector.VectorKt;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class FormatColorTopIcon {
    public static ImageVector cachedIcon = null;

    public static final ImageVector create() {
        ImageVector current = cachedIcon;
            if (current != null) return current;

        ImageVector.Builder builder = IconBuilders.newBuilder("FormatColorTop", 26, 26, 26.0f, 26.0f, 0L, 0, false, 224);
        SolidColor strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFF000000L));
        int fillType = VectorKt.getDefaultFillType();

        // rectOf's four values start the path. Its pairs, like the later ones, differ equally on x
        // and y: 23.834 - 18.851 = 4.983 = 17.983 - 13.0, and 15.817 - 10.184 = 5.633 = 17.983 -
        // 12.350.
        CompiledPath b = RequestUtils.rectOf(23.834f, 13.0f, 18.851f, 17.983f);
        b.b(18.445f, 18.381f, 17.901f, 18.603f, 17.334f, 18.603f);
        b.b(16.767f, 18.603f, 16.222f, 18.381f, 15.817f, 17.983f);
        b.f(10.184f, 12.350f);
        b.b(9.787f, 11.945f, 9.564f, 11.401f, 9.564f, 10.833f);
        b.b(9.564f, 10.266f, 9.787f, 9.722f, 10.184f, 9.317f);
        b.f(15.167f, 4.333f);
        IconBuilders.addPath(builder, b.a, 0, null, strokeBrush, 1.6f, 1, 1, 4.0f);

        ImageVector result = builder.build();
            cachedIcon = result;
            return result;
    }
}
