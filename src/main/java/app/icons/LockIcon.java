/*
 * Builds the lock ImageVector once and caches it statically. Its three separate paths all use a
 * transparent fill, an opaque black stroke and 2.0f. They differ in the two int arguments to
 * addPath: 1 and 0 for the first path, 0 and 1 for the other two.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class LockIcon {

    /**
     * Null until the first getLock call; reassigning it changes what every later call returns.
     */
    public static ImageVector cachedIcon;

    public static final ImageVector getLock() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        var builder = IconBuilders.newBuilder("Lock", 32f, 32f, 32f, 32f, 0, 0, false, 224);
        /// vPath
        {
            var fillBrush = IconBuilders.solidColor(ColorKt.Color(0));
            var strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFF000000L));
            var pathBuilder = new CompiledPath();
            {
                // Coordinates run from (10.6667, 13.3333) to y 4.0 at x 16, then on to (21.3333,
                // 13.3333). They are mirrored about x = 16, since 10.6667 + 21.3333 = 32.
                pathBuilder.h(10.6667f, 13.3333f);
                pathBuilder.i(9.3333f);
                pathBuilder.b(10.6667f, 7.9188f, 11.2286f, 6.5623f, 12.2288f, 5.5621f);
                pathBuilder.b(13.2289f, 4.5619f, 14.5855f, 4.0f, 16.0f, 4.0f);
                pathBuilder.b(17.4145f, 4.0f, 18.771f, 4.5619f, 19.7712f, 5.5621f);
                pathBuilder.b(20.7714f, 6.5623f, 21.3333f, 7.9188f, 21.3333f, 9.3333f);
                // Unlike vPath1 and vPath2, this path has no a() call after its last point.
                pathBuilder.i(13.3333f);
            }
            IconBuilders.addPath(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 2.0f, 1, 0, 4.0f);
        }
        /// vPath1
        {
            var fillBrush = IconBuilders.solidColor(ColorKt.Color(0));
            var strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFF000000L));
            var pathBuilder = new CompiledPath();
            {
                // Starts at y 13.3333, the y where vPath starts and ends. It spans x 6.6667 to
                // 25.3333 and reaches y 27.9999, again symmetric about x = 16.
                pathBuilder.h(6.6667f, 13.3333f);
                pathBuilder.d(25.3333f);
                pathBuilder.i(25.3333f);
                pathBuilder.b(25.3333f, 26.0405f, 25.0524f, 26.7188f, 24.5523f, 27.2189f);
                pathBuilder.b(24.0522f, 27.719f, 23.3739f, 27.9999f, 22.6667f, 27.9999f);
                pathBuilder.d(9.3333f);
                pathBuilder.b(8.6261f, 27.9999f, 7.9478f, 27.719f, 7.4477f, 27.2189f);
                pathBuilder.b(6.9476f, 26.7188f, 6.6667f, 26.0405f, 6.6667f, 25.3333f);
                pathBuilder.i(13.3333f);
                pathBuilder.a();
            }
            IconBuilders.addPath(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 2.0f, 0, 1, 4.0f);
        }
        /// vPath2
        {
            var fillBrush = IconBuilders.solidColor(ColorKt.Color(0));
            var strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFF000000L));
            // Spans x 18.3333 to 20.3466 and y 19.6667 to 21.6801, about 2 units each way, inside
            // vPath1's range on both axes.
            var pathBuilder = RequestUtils.pointOf(19.3333f, 19.6667f);
            {
                pathBuilder.b(18.781f, 19.6667f, 18.3333f, 20.1145f, 18.3333f, 20.6667f);
                pathBuilder.i(20.6801f);
                pathBuilder.b(18.3333f, 21.2324f, 18.781f, 21.6801f, 19.3333f, 21.6801f);
                pathBuilder.d(19.3466f);
                pathBuilder.b(19.8989f, 21.6801f, 20.3466f, 21.2324f, 20.3466f, 20.6801f);
                pathBuilder.i(20.6667f);
                pathBuilder.b(20.3466f, 20.1145f, 19.8989f, 19.6667f, 19.3466f, 19.6667f);
                pathBuilder.d(19.3333f);
                pathBuilder.a();
            }
            IconBuilders.addPath(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 2.0f, 0, 1, 4.0f);
        }
        // The cache is set only once all three paths are added.
        return cachedIcon = builder.build();
    }

}
