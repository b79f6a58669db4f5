/*
 * Builds the billing cross ImageVector once and caches it statically. Its one path has no fill
 * brush and an opaque gray stroke. The last float passed to addPath is 1.0f, where the other icons
 * pass 4.0f.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class BillingCrossIcon {

    public static ImageVector cachedIcon;

    public static final ImageVector getBillingCross() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        var builder = IconBuilders.newBuilder("BillingCross", 32, 32, 32f, 32f, 0, 0, false, 224);
        /// vPath
        {
            // A var needs a typed initialiser, hence the cast of null to SolidColor.
            var fillBrush = (SolidColor) null;
            var strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFF9B9B9BL));
            // The coordinates run from about 9.01 to 22.99 on both axes.
            var pathBuilder = RequestUtils.rectOf(9.01074f, 22.9906f, 16.0014f, 15.9999f);
            {
                pathBuilder.f(22.9921f, 22.9906f);
                pathBuilder.h(22.9921f, 9.00928f);
                pathBuilder.f(16.0001f, 15.9999f);
                pathBuilder.f(9.01074f, 9.00928f);
            }
            IconBuilders.addPath(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 2.0f, 1, 1, 1.0f);
        }
        return cachedIcon = builder.build();
    }

}
