/*
 * Builds the back-arrow ImageVector on the first request and caches it in a static field, so later
 * calls return the same instance. Its one path has a transparent fill (ARGB 0) and an opaque black
 * stroke.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class ArrowBackIcon {

    /// Cached once.
    public static ImageVector cachedIcon;

    public static final ImageVector getArrowBack() {
        // Any non-null value short-circuits the build, including one assigned from outside.
        // Setting the field back to null makes the next call rebuild.
        if (cachedIcon != null) {
            return cachedIcon;
        }
        var builder = IconBuilders.newBuilder("ArrowBack", 24f, 24f, 24f, 24f, 0, 0, true, 96);
        /// vPath
        {
            var fillBrush = IconBuilders.solidColor(ColorKt.Color(0));
            var strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFF000000L));
            var pathBuilder = RequestUtils.rectOf(5.0f, 12.0f, 19.0f, 12.0f);
            {
                pathBuilder.h(5.0f, 12.0f);
                pathBuilder.f(11.0f, 6.0f);
                pathBuilder.h(5.0f, 12.0f);
                pathBuilder.f(11.0f, 18.0f);
            }
            IconBuilders.addPath(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 2.0f, 1, 1, 4.0f);
        }
        return cachedIcon = builder.build();
    }

}
