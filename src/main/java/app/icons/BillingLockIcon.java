/*
 * Builds a single-path icon from four runs of CompiledPath calls, all painted with one solid
 * color, and keeps the result for reuse. getIcon is the only entry point. Its first call creates a
 * builder and records the coordinates. It then hands the path data and color to
 * IconBuilders.addPath, builds the ImageVector and stores it in cachedIcon. Every later call
 * returns that same instance.
 */
package app.icons;

import app.util.RequestUtils;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class BillingLockIcon {
    /**
     * Public and mutable. Setting it back to null makes the next getIcon call rebuild from
     * scratch, and assigning any other vector makes getIcon return that vector instead.
     */
    public static ImageVector cachedIcon = null;

    public static final ImageVector getIcon() {
        // Fast path: the second call finds the vector stored by the first and skips all path work,
        // so every caller shares one object.
        if (cachedIcon != null) {
            return cachedIcon;
        }
        // A new builder is made on each uncached call, since Compose's ImageVector.Builder can be
        // built only once.
        ImageVector.Builder builder = IconBuilders.newBuilder("BillingLock", 20.0f, 20.0f, 20.0f, 20.0f, 0L, 0, false, 224);
        // One color object is created per build and shared by all four runs, because they all go
        // through a single addPath call.
        SolidColor size = IconBuilders.solidColor(ColorKt.Color(0xFFFFAE00L));
        // The run seeded here ends, through d(6.0416) and i(4.5833), on these same two numbers.
        // Its first-coordinate values stay between 3.3333 and 14.5833, mirrored about 8.9583
        // (8.9583 - 3.3333 = 5.625 = 14.5833 - 8.9583).
        CompiledPath $this$build = RequestUtils.pointOf(6.0416f, 4.5833f);
        $this$build.b(6.0416f, 3.8097f, 6.3489f, 3.0679f, 6.8959f, 2.5209f);
        $this$build.b(7.4428f, 1.9739f, 8.1847f, 1.6666f, 8.9583f, 1.6666f);
        $this$build.b(9.7318f, 1.6666f, 10.4737f, 1.9739f, 11.0206f, 2.5209f);
        $this$build.b(11.5676f, 3.0679f, 11.8749f, 3.8097f, 11.8749f, 4.5833f);
        $this$build.i(5.4166f);
        $this$build.d(12.7083f);
        $this$build.b(13.2055f, 5.4166f, 13.6824f, 5.6142f, 14.0341f, 5.9658f);
        $this$build.b(14.3857f, 6.3174f, 14.5833f, 6.7943f, 14.5833f, 7.2916f);
        $this$build.i(13.5416f);
        $this$build.b(14.5833f, 14.0389f, 14.3857f, 14.5158f, 14.0341f, 14.8675f);
        $this$build.b(13.6824f, 15.2191f, 13.2055f, 15.4166f, 12.7083f, 15.4166f);
        $this$build.d(5.2083f);
        $this$build.b(4.711f, 15.4166f, 4.2341f, 15.2191f, 3.8824f, 14.8675f);
        $this$build.b(3.5308f, 14.5158f, 3.3333f, 14.0389f, 3.3333f, 13.5416f);
        $this$build.i(7.2916f);
        $this$build.b(3.3333f, 6.7943f, 3.5308f, 6.3174f, 3.8824f, 5.9658f);
        $this$build.b(4.2341f, 5.6142f, 4.711f, 5.4166f, 5.2083f, 5.4166f);
        $this$build.d(6.0416f);
        $this$build.i(4.5833f);
        $this$build.a();
        // The second run is also mirrored about 8.9583: 10.6249 and 7.2916 each lie 1.6666 away.
        $this$build.h(10.6249f, 4.5833f);
        $this$build.b(10.6249f, 4.1413f, 10.4493f, 3.7173f, 10.1368f, 3.4048f);
        $this$build.b(9.8242f, 3.0922f, 9.4003f, 2.9166f, 8.9583f, 2.9166f);
        $this$build.b(8.5162f, 2.9166f, 8.0923f, 3.0922f, 7.7797f, 3.4048f);
        $this$build.b(7.4672f, 3.7173f, 7.2916f, 4.1413f, 7.2916f, 4.5833f);
        $this$build.i(5.4166f);
        $this$build.d(10.6249f);
        $this$build.i(4.5833f);
        $this$build.a();
        // The third run is centred on 8.9583, 10.4166. Its extreme values, 9.9999 and 7.9166 one
        // way and 11.4583 and 9.375 the other, lie about 1.0416 on either side.
        $this$build.h(8.9583f, 11.4583f);
        $this$build.b(9.2345f, 11.4583f, 9.4995f, 11.3485f, 9.6948f, 11.1532f);
        $this$build.b(9.8902f, 10.9578f, 9.9999f, 10.6929f, 9.9999f, 10.4166f);
        $this$build.b(9.9999f, 10.1404f, 9.8902f, 9.8754f, 9.6948f, 9.6801f);
        $this$build.b(9.4995f, 9.4847f, 9.2345f, 9.375f, 8.9583f, 9.375f);
        $this$build.b(8.682f, 9.375f, 8.417f, 9.4847f, 8.2217f, 9.6801f);
        $this$build.b(8.0263f, 9.8754f, 7.9166f, 10.1404f, 7.9166f, 10.4166f);
        $this$build.b(7.9166f, 10.6929f, 8.0263f, 10.9578f, 8.2217f, 11.1532f);
        $this$build.b(8.417f, 11.3485f, 8.682f, 11.4583f, 8.9583f, 11.4583f);
        $this$build.a();
        // The fourth run is not mirrored like the others. Its values span 6.3566 to 16.6667 and
        // 8.44 to 17.5, and its closing d(6.3566) repeats the starting 6.3566.
        $this$build.h(6.3566f, 16.25f);
        $this$build.b(6.4859f, 16.6156f, 6.7253f, 16.9322f, 7.042f, 17.1561f);
        $this$build.b(7.3587f, 17.3799f, 7.7371f, 17.5001f, 8.1249f, 17.5f);
        $this$build.d(13.1249f);
        $this$build.b(13.59f, 17.5f, 14.0506f, 17.4084f, 14.4803f, 17.2304f);
        $this$build.b(14.9099f, 17.0524f, 15.3004f, 16.7915f, 15.6293f, 16.4626f);
        $this$build.b(15.9581f, 16.1338f, 16.219f, 15.7433f, 16.397f, 15.3136f);
        $this$build.b(16.575f, 14.8839f, 16.6666f, 14.4234f, 16.6666f, 13.9583f);
        $this$build.i(10.2083f);
        $this$build.b(16.6667f, 9.8205f, 16.5465f, 9.4421f, 16.3227f, 9.1254f);
        $this$build.b(16.0988f, 8.8087f, 15.7822f, 8.5692f, 15.4166f, 8.44f);
        $this$build.i(13.9583f);
        $this$build.b(15.4166f, 14.5661f, 15.1751f, 15.149f, 14.7454f, 15.5787f);
        $this$build.b(14.3156f, 16.0085f, 13.7327f, 16.25f, 13.1249f, 16.25f);
        $this$build.d(6.3566f);
        $this$build.a();
        // Must follow the last a() so that field a holds all four runs. This icon passes 0.0f and
        // 4.0f where the check and dash icons pass 1.0f in both places.
        IconBuilders.addPath(builder, $this$build.a, 0, size, null, 0.0f, 0, 0, 4.0f);
        // The vector is stored before returning, so the early exit above applies from the next
        // call on.
        cachedIcon = builder.build();
        return cachedIcon;
    }
}
