/*
 * Builds and stores a 24-unit ImageVector named Star: one path filled with opaque 0xFFFFAE00, with
 * no stroke brush and stroke width 0, passed with fill type 0. The first create call builds the
 * vector and stores it in cachedIcon. Later calls return that same instance until the field is
 * cleared.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class StarIcon {
    public static ImageVector cachedIcon = null;

    public static final ImageVector create() {
        ImageVector current = cachedIcon;
            if (current != null) return current;

        ImageVector.Builder builder = IconBuilders.newBuilder("Star", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        SolidColor fillBrush = IconBuilders.solidColor(ColorKt.Color(0xFFFFAE00L));

        // The outline starts and ends at (8.243, 7.3399) and spans about x 0.99 to 22.99 and y
        // 1.00 to 22.01, inside the 24-unit size. Paired points mirror around x = 11.9925: (8.243
        // + 15.742) / 2 = 11.9925 and (5.932 + 18.053) / 2 = 11.9925. This matches the topmost
        // point at x 11.993, so a moved point needs its partner moved too.
        CompiledPath b = RequestUtils.rectOf(8.243f, 7.3399f, 1.863f, 8.2649f);
        b.f(1.75f, 8.2879f);
        b.b(1.579f, 8.3333f, 1.423f, 8.4233f, 1.2981f, 8.5487f);
        b.b(1.1732f, 8.6741f, 1.0838f, 8.8304f, 1.0391f, 9.0016f);
        b.b(0.9943f, 9.1729f, 0.9958f, 9.3529f, 1.0434f, 9.5234f);
        b.b(1.091f, 9.6939f, 1.183f, 9.8486f, 1.31f, 9.9719f);
        b.f(5.932f, 14.4709f);
        b.f(4.842f, 20.8259f);
        b.f(4.829f, 20.9359f);
        b.b(4.8185f, 21.1128f, 4.8553f, 21.2894f, 4.9355f, 21.4474f);
        b.b(5.0156f, 21.6055f, 5.1364f, 21.7394f, 5.2853f, 21.8354f);
        b.b(5.4343f, 21.9315f, 5.6061f, 21.9862f, 5.7832f, 21.9940f);
        b.b(5.9602f, 22.0018f, 6.1362f, 21.9625f, 6.2930f, 21.8799f);
        b.f(11.999f, 18.8799f);
        b.f(17.692f, 21.8799f);
        b.f(17.792f, 21.9259f);
        b.b(17.9571f, 21.9909f, 18.1365f, 22.0109f, 18.3118f, 21.9837f);
        b.b(18.4871f, 21.9565f, 18.652f, 21.8832f, 18.7896f, 21.7712f);
        b.b(18.9272f, 21.6592f, 19.0326f, 21.5127f, 19.0948f, 21.3466f);
        b.b(19.1571f, 21.1804f, 19.1741f, 21.0008f, 19.144f, 20.8259f);
        b.f(18.053f, 14.4709f);
        b.f(22.677f, 9.9709f);
        b.f(22.755f, 9.8859f);
        b.b(22.8664f, 9.7487f, 22.9395f, 9.5844f, 22.9667f, 9.4097f);
        b.b(22.9940f, 9.2351f, 22.9744f, 9.0563f, 22.9101f, 8.8917f);
        b.b(22.8458f, 8.7270f, 22.7389f, 8.5823f, 22.6005f, 8.4724f);
        b.b(22.4621f, 8.3625f, 22.2970f, 8.2913f, 22.1220f, 8.2659f);
        b.f(15.742f, 7.3399f);
        b.f(12.890f, 1.5599f);
        b.b(12.8075f, 1.3925f, 12.6797f, 1.2514f, 12.5212f, 1.1528f);
        b.b(12.3627f, 1.0542f, 12.1797f, 1.0020f, 11.9930f, 1.0020f);
        b.b(11.8063f, 1.0020f, 11.6233f, 1.0542f, 11.4648f, 1.1528f);
        b.b(11.3063f, 1.2514f, 11.1785f, 1.3925f, 11.0960f, 1.5599f);
        b.f(8.243f, 7.3399f);
        b.a();
        IconBuilders.addPath(builder, b.a, 0, fillBrush, null, 0.0f, 0, 0, 4.0f);

        ImageVector result = builder.build();
            cachedIcon = result;
            return result;
    }
}
