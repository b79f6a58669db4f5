/*
 * Builds the billing crown ImageVector once and caches it statically. A single path of four
 * shapes, each ended by a(), is filled with the same opaque color as BillingAllFeaturesIcon and
 * gets no stroke brush.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class BillingCrownIcon {

    public static ImageVector cachedIcon;

    public static final ImageVector getBillingCrown() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        var builder = IconBuilders.newBuilder("BillingCrown", 64f, 64f, 64f, 64f, 0, 0, false, 224);
        /// vPath
        {
            var fillBrush = IconBuilders.solidColor(ColorKt.Color(0xFFFFAE00L));
            var strokeBrush = (SolidColor) null;
            // The first two shapes are centred on (32, 32). This one reaches 5 and 59 on each
            // axis, 27 units out. The next reaches 10.4 and 53.6, 21.6 out, so it lies inside this
            // one.
            var pathBuilder = RequestUtils.pointOf(32.0f, 5.0f);
            {
                pathBuilder.b(17.069f, 5.0f, 5.0f, 17.150f, 5.0f, 32.0f);
                pathBuilder.b(5.0f, 46.850f, 17.150f, 59.0f, 32.0f, 59.0f);
                pathBuilder.b(46.850f, 59.0f, 59.0f, 46.850f, 59.0f, 32.0f);
                pathBuilder.b(59.0f, 17.150f, 46.850f, 5.0f, 32.0f, 5.0f);
                pathBuilder.a();
                pathBuilder.h(32.0f, 53.6f);
                pathBuilder.b(20.066f, 53.6f, 10.4f, 43.934f, 10.4f, 32.0f);
                pathBuilder.b(10.4f, 20.066f, 20.066f, 10.4f, 32.0f, 10.4f);
                pathBuilder.b(43.934f, 10.4f, 53.6f, 20.066f, 53.6f, 32.0f);
                pathBuilder.b(53.6f, 43.934f, 43.934f, 53.6f, 32.0f, 53.6f);
                pathBuilder.a();
                // Third shape: its points run from y 18.5 to 37.4 and are mirrored about x = 32.
                // The pairs are 21.2 and 42.8, 26.6 and 37.4, and 18.5 and 45.5.
                pathBuilder.h(21.2f, 37.4f);
                pathBuilder.f(18.5f, 21.2f);
                pathBuilder.f(26.6f, 26.6f);
                pathBuilder.f(32.0f, 18.5f);
                pathBuilder.f(37.4f, 26.6f);
                pathBuilder.f(45.5f, 21.2f);
                pathBuilder.f(42.8f, 37.4f);
                pathBuilder.d(21.2f);
                pathBuilder.a();
                // Fourth shape: it spans the same x range as the third, 21.2 to 42.8, and y 40.1
                // to 42.8, just past the third shape's largest y of 37.4.
                pathBuilder.h(22.712f, 42.8f);
                pathBuilder.b(21.794f, 42.8f, 21.2f, 42.206f, 21.2f, 41.288f);
                pathBuilder.i(40.1f);
                pathBuilder.d(42.8f);
                pathBuilder.i(41.288f);
                pathBuilder.b(42.8f, 42.206f, 42.206f, 42.8f, 41.288f, 42.8f);
                pathBuilder.d(22.712f);
                pathBuilder.a();
            }
            IconBuilders.addPath(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 0.0f, 0, 0, 4.0f);
        }
        return cachedIcon = builder.build();
    }

}
