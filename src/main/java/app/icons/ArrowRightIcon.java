/*
 * Builds the right-arrow ImageVector once, caches it statically, and hands out that one instance
 * through a getter, a method and a constant. The fill is transparent and the stroke opaque gray,
 * with 1.5f passed where the back arrow passes 2.0f.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class ArrowRightIcon {

    /// Cached once.
    public static ImageVector cachedIcon;

    // The same icon under the names the settings rows (icon()) and the preview row (arrowRight) read.
    public static final ImageVector arrowRight = getArrowRight();

    public static ImageVector icon() {
        return getArrowRight();
    }

    public static final ImageVector getArrowRight() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        var builder = IconBuilders.newBuilder("ArrowRight", 24f, 24f, 24f, 24f, 0, 0, true, 96);
        /// vPath
        {
            var fillBrush = IconBuilders.solidColor(ColorKt.Color(0));
            var strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFF858585L));
            var pathBuilder = RequestUtils.rectOf(10.0f, 17.0f, 15.0f, 12.0f);
            {
                pathBuilder.f(10.0f, 7.0f);
            }
            IconBuilders.addPath(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 1.5f, 1, 1, 4.0f);
        }
        return cachedIcon = builder.build();
    }

}
