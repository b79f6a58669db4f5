/*
 * Builds and stores a 26-unit ImageVector named FormatBackgroundTop from a single path with an
 * opaque black stroke of width 1.6f and no fill brush. create returns the stored field when it is
 * set; otherwise it builds, stores and returns the vector.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class FormatBackgroundTopIcon {
    public static ImageVector cachedIcon = null;

    public static final ImageVector create() {
        ImageVector current = cachedIcon;
            if (current != null) return current;

        ImageVector.Builder builder = IconBuilders.newBuilder("FormatBackgroundTop", 26, 26, 26.0f, 26.0f, 0L, 0, false, 224);
        SolidColor strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFF000000L));
        int fillType = VectorKt.getDefaultFillType();

        CompiledPath b = new CompiledPath();
        // The x values mirror around 13, the centre of 26: 9.75 and 16.25 sum to 26, as do 10.702
        // and 15.298, so the shape is left-right symmetric. y runs from 5.417 to 16.25.
        b.h(9.75f, 16.25f);
        b.i(8.667f);
        b.b(9.750f, 7.805f, 10.092f, 6.978f, 10.702f, 6.368f);
        b.b(11.311f, 5.759f, 12.138f, 5.417f, 13.0f, 5.417f);
        b.b(13.862f, 5.417f, 14.689f, 5.759f, 15.298f, 6.368f);
        b.b(15.908f, 6.978f, 16.250f, 7.805f, 16.250f, 8.667f);
        b.i(16.25f);
        b.h(9.75f, 11.917f);
        b.d(16.250f);
        IconBuilders.addPath(builder, b.a, 0, null, strokeBrush, 1.6f, 1, 1, 4.0f);

        ImageVector result = builder.build();
            cachedIcon = result;
            return result;
    }
}
