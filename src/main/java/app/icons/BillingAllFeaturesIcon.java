/*
 * Builds the all-features billing ImageVector once and caches it in a static field. A single path
 * holds three shapes, each ended by a() before the next begins. It is filled with a fully opaque
 * color (alpha byte FF) that BillingCrownIcon also uses, and it gets no stroke brush.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class BillingAllFeaturesIcon {

    /**
     * Null until the first getBillingAllFeatures call. Any non-null value is returned as is, so
     * assigning it replaces the icon and clearing it forces a rebuild.
     */
    public static ImageVector cachedIcon;

    public static final ImageVector getBillingAllFeatures() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        var builder = IconBuilders.newBuilder("BillingAllFeatures", 20f, 20f, 20f, 20f, 0, 0, false, 224);
        /// vPath
        {
            var fillBrush = IconBuilders.solidColor(ColorKt.Color(0xFFFFAE00L));
            // A bare null cannot initialise a var, so the cast gives this local the SolidColor
            // type for the addPath call.
            var strokeBrush = (SolidColor) null;
            // First shape: it spans x 6.0625 to 13.9375 and y about 2.44 to 9.17. It is mirrored
            // about x = 10; for example, 6.1875 here pairs with 13.8125 three calls later, and the
            // two sum to 20.
            var pathBuilder = RequestUtils.rectOf(6.1875f, 7.8958f, 9.2917f, 2.8333f);
            {
                pathBuilder.b(9.375f, 2.6944f, 9.4792f, 2.5936f, 9.6042f, 2.5308f);
                pathBuilder.b(9.7292f, 2.4681f, 9.8611f, 2.4369f, 10.0f, 2.4375f);
                pathBuilder.b(10.1389f, 2.4381f, 10.2708f, 2.4694f, 10.3958f, 2.5317f);
                pathBuilder.b(10.5208f, 2.5939f, 10.625f, 2.6944f, 10.7083f, 2.8333f);
                pathBuilder.f(13.8125f, 7.8958f);
                pathBuilder.b(13.8958f, 8.0347f, 13.9375f, 8.1806f, 13.9375f, 8.3333f);
                pathBuilder.b(13.9375f, 8.4861f, 13.9028f, 8.625f, 13.8333f, 8.75f);
                pathBuilder.b(13.7639f, 8.875f, 13.6667f, 8.9758f, 13.5417f, 9.0525f);
                pathBuilder.b(13.4167f, 9.1292f, 13.2708f, 9.1672f, 13.1042f, 9.1667f);
                pathBuilder.d(6.8958f);
                pathBuilder.b(6.7292f, 9.1667f, 6.5833f, 9.1286f, 6.4583f, 9.0525f);
                pathBuilder.b(6.3333f, 8.9764f, 6.2361f, 8.8756f, 6.1667f, 8.75f);
                pathBuilder.b(6.0972f, 8.6244f, 6.0625f, 8.4856f, 6.0625f, 8.3333f);
                pathBuilder.b(6.0625f, 8.1811f, 6.1042f, 8.0353f, 6.1875f, 7.8958f);
                pathBuilder.a();
                // Second shape: its points stay within about 10.83 to 18.34 on both axes, centred
                // near (14.58, 14.58).
                pathBuilder.h(14.5833f, 18.3333f);
                pathBuilder.b(13.5417f, 18.3333f, 12.6564f, 17.9689f, 11.9275f, 17.24f);
                pathBuilder.b(11.1986f, 16.5111f, 10.8339f, 15.6256f, 10.8333f, 14.5833f);
                pathBuilder.b(10.8328f, 13.5411f, 11.1975f, 12.6558f, 11.9275f, 11.9275f);
                pathBuilder.b(12.6575f, 11.1992f, 13.5428f, 10.8345f, 14.5833f, 10.8333f);
                pathBuilder.b(15.6239f, 10.8322f, 16.5094f, 11.197f, 17.24f, 11.9275f);
                pathBuilder.b(17.9706f, 12.6581f, 18.335f, 13.5433f, 18.3333f, 14.5833f);
                pathBuilder.b(18.3317f, 15.6233f, 17.9672f, 16.5089f, 17.24f, 17.24f);
                pathBuilder.b(16.5128f, 17.9711f, 15.6272f, 18.3356f, 14.5833f, 18.3333f);
                pathBuilder.a();
                // Third shape: it spans x 2.5 to 9.1667 and y 11.25 to 17.9167. Its largest x is
                // below the second shape's smallest x of about 10.83, so the two do not share any
                // x range.
                pathBuilder.h(2.5f, 17.0833f);
                pathBuilder.i(12.0833f);
                pathBuilder.b(2.5f, 11.8472f, 2.58f, 11.6495f, 2.74f, 11.49f);
                pathBuilder.b(2.9f, 11.3306f, 3.0978f, 11.2506f, 3.3333f, 11.25f);
                pathBuilder.d(8.3333f);
                pathBuilder.b(8.5694f, 11.25f, 8.7675f, 11.33f, 8.9275f, 11.49f);
                pathBuilder.b(9.0875f, 11.65f, 9.1672f, 11.8478f, 9.1667f, 12.0833f);
                pathBuilder.i(17.0833f);
                pathBuilder.b(9.1667f, 17.3195f, 9.0867f, 17.5175f, 8.9267f, 17.6775f);
                pathBuilder.b(8.7667f, 17.8375f, 8.5689f, 17.9172f, 8.3333f, 17.9167f);
                pathBuilder.d(3.3333f);
                pathBuilder.b(3.0972f, 17.9167f, 2.8994f, 17.8367f, 2.74f, 17.6767f);
                pathBuilder.b(2.5806f, 17.5167f, 2.5006f, 17.3189f, 2.5f, 17.0833f);
                pathBuilder.a();
            }
            // Passes 0.0f, 0 and 0 in the slots where ArrowBackIcon passes 2.0f, 1 and 1. This
            // goes along with the null stroke brush.
            IconBuilders.addPath(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 0.0f, 0, 0, 4.0f);
        }
        return cachedIcon = builder.build();
    }

}
