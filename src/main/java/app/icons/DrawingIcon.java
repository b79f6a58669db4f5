/*
 * Builds a 32-unit ImageVector named Drawing from two paths and keeps it in a public static field,
 * so it is built only once. create returns the stored instance when the field is non-null.
 * Otherwise it makes a builder and adds an outer path, then an inner one, each with a transparent
 * fill (alpha 0x00) and an opaque black stroke of width 2.0f. It then builds the vector, stores it
 * and returns it. Setting cachedIcon back to null makes the next call rebuild.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class DrawingIcon {
    /**
     * Null until the first create call. Because it is public, any code can read or replace it.
     */
    public static ImageVector cachedIcon = null;

    public static final ImageVector create() {
        ImageVector current = cachedIcon;
            if (current != null) return current;

        ImageVector.Builder builder = IconBuilders.newBuilder("Drawing", 32.0f, 32.0f, 32.0f, 32.0f, 0L, 0, false, 224);
        SolidColor fillBrush = IconBuilders.solidColor(ColorKt.Color(0x00000000));
        SolidColor strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFF000000L));
        // The first path's points run from 4 to 28 on both axes and are centred on 16, leaving 4
        // units to each side of the 32-unit size. Its start point (4, 16) is also the last point
        // passed.
        CompiledPath b = RequestUtils.pointOf(4.0f, 16.0f);
        b.b(4.0f, 10.3436f, 4.0f, 7.5141f, 5.7571f, 5.7571f);
        b.b(7.5141f, 4.0f, 10.3423f, 4.0f, 16.0f, 4.0f);
        b.b(21.6564f, 4.0f, 24.4859f, 4.0f, 26.2429f, 5.7571f);
        b.b(28.0f, 7.5141f, 28.0f, 10.3423f, 28.0f, 16.0f);
        b.b(28.0f, 21.6564f, 28.0f, 24.4859f, 26.2429f, 26.2429f);
        b.b(24.4859f, 28.0f, 21.6577f, 28.0f, 16.0f, 28.0f);
        b.b(10.3436f, 28.0f, 7.5141f, 28.0f, 5.7571f, 26.2429f);
        b.b(4.0f, 24.4859f, 4.0f, 21.6577f, 4.0f, 16.0f);
        b.a();
        IconBuilders.addPath(builder, b.a, 0, fillBrush, strokeBrush, 2.0f, 1, 1, 4.0f);

        SolidColor fillBrush2 = IconBuilders.solidColor(ColorKt.Color(0x00000000));
        SolidColor strokeBrush2 = IconBuilders.solidColor(ColorKt.Color(0xFF000000L));
        // The second path's points stay within about x 9.6 to 22.4 and y 9.6 to 21.7, inside the
        // first path's 4 to 28 range.
        CompiledPath b2 = RequestUtils.pointOf(9.64f, 16.86f);
        b2.b(10.425f, 15.763f, 12.804f, 12.646f, 15.587f, 10.893f);
        b2.b(17.680f, 9.575f, 19.657f, 11.315f, 18.124f, 13.067f);
        b2.b(16.625f, 14.781f, 14.614f, 17.140f, 13.756f, 18.311f);
        b2.b(12.866f, 19.525f, 14.389f, 20.993f, 15.913f, 19.596f);
        b2.b(16.932f, 18.662f, 17.993f, 17.588f, 19.071f, 16.794f);
        b2.b(20.527f, 15.723f, 21.776f, 16.669f, 21.141f, 17.876f);
        b2.b(20.681f, 18.749f, 20.348f, 19.134f, 19.964f, 19.868f);
        b2.b(19.581f, 20.603f, 19.987f, 21.483f, 20.568f, 21.559f);
        b2.b(21.288f, 21.653f, 21.744f, 21.136f, 22.359f, 20.331f);
        IconBuilders.addPath(builder, b2.a, 0, fillBrush2, strokeBrush2, 2.0f, 1, 1, 4.0f);

        ImageVector result = builder.build();
            cachedIcon = result;
            return result;
    }
}
