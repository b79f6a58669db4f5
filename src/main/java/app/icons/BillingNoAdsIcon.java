/*
 * Builds a five-run vector icon painted in one solid color and keeps it for reuse. getIcon checks
 * cachedIcon and, only when it is null, creates a builder and records the runs into a fresh
 * CompiledPath. It then passes field a and the color to IconBuilders.addPath and builds. The
 * vector is stored, so all later calls return the same instance.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class BillingNoAdsIcon {
    /**
     * Null until the first getIcon call. Any code may reset it, which forces a rebuild on the next
     * call.
     */
    public static ImageVector cachedIcon = null;

    public static final ImageVector getIcon() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        ImageVector.Builder builder = IconBuilders.newBuilder("BillingNoAds", 20.0f, 20.0f, 20.0f, 20.0f, 0L, 0, false, 224);
        SolidColor size = IconBuilders.solidColor(ColorKt.Color(0xFFFFAE00L));
        // Starts empty rather than from a RequestUtils helper, so the first coordinates come from
        // the h call below.
        CompiledPath $this$build = new CompiledPath();
        // First run: three points that close back on the start, 6.5378, 10.5833. The values 6.5378
        // and 7.8372 sit 0.6497 on either side of 7.1875, the middle point's value.
        $this$build.h(6.5378f, 10.5833f);
        $this$build.d(7.8372f);
        $this$build.f(7.1875f, 8.643f);
        $this$build.f(6.5378f, 10.5833f);
        $this$build.a();
        // The second run is symmetric about 13.375, 10.875. Its values reach 0.8438 either way in
        // one coordinate (12.5312 and 14.2188) and 0.875 in the other (10.0 and 11.75).
        $this$build.h(13.375f, 10.0f);
        $this$build.b(12.9099f, 10.0f, 12.5312f, 10.3927f, 12.5312f, 10.875f);
        $this$build.b(12.5312f, 11.3573f, 12.9099f, 11.75f, 13.375f, 11.75f);
        $this$build.b(13.8401f, 11.75f, 14.2188f, 11.3573f, 14.2188f, 10.875f);
        $this$build.b(14.2188f, 10.3927f, 13.8401f, 10.0f, 13.375f, 10.0f);
        $this$build.a();
        // The third run spans 1 to 19 and 3 to 17, symmetric about 10, 10. The inner values
        // 2.6875, 17.3125, 4.75 and 15.25 sit 1.6875 and 1.75 inside those bounds.
        $this$build.h(17.3125f, 3.0f);
        $this$build.d(2.6875f);
        $this$build.b(1.7559f, 3.0f, 1.0f, 3.7838f, 1.0f, 4.75f);
        $this$build.i(15.25f);
        $this$build.b(1.0f, 16.2161f, 1.7559f, 17.0f, 2.6875f, 17.0f);
        $this$build.d(17.3125f);
        $this$build.b(18.2441f, 17.0f, 19.0f, 16.2161f, 19.0f, 15.25f);
        $this$build.i(4.75f);
        $this$build.b(19.0f, 3.7838f, 18.2441f, 3.0f, 17.3125f, 3.0f);
        $this$build.a();
        // The fourth run shares the axis 7.1875 with the first run: 4.034 and 10.3407, and also
        // 5.9219 and 8.4531, each average to about 7.1875.
        $this$build.h(9.8095f, 13.5f);
        $this$build.d(9.2139f);
        $this$build.b(8.9745f, 13.5f, 8.7611f, 13.3425f, 8.6823f, 13.1081f);
        $this$build.f(8.4232f, 12.3333f);
        $this$build.d(5.9521f);
        $this$build.f(5.6927f, 13.1081f);
        $this$build.b(5.6543f, 13.2226f, 5.5825f, 13.3218f, 5.4872f, 13.3921f);
        $this$build.b(5.392f, 13.4623f, 5.278f, 13.5f, 5.1611f, 13.5f);
        $this$build.d(4.5655f);
        $this$build.b(4.1785f, 13.5f, 3.9071f, 13.1044f, 4.034f, 12.7253f);
        $this$build.f(5.9219f, 7.0877f);
        $this$build.b(5.9794f, 6.916f, 6.087f, 6.7672f, 6.2299f, 6.6619f);
        $this$build.b(6.3727f, 6.5565f, 6.5436f, 6.5f, 6.7189f, 6.5f);
        $this$build.d(7.6561f);
        $this$build.b(7.8314f, 6.5f, 8.0024f, 6.5566f, 8.1452f, 6.662f);
        $this$build.b(8.2881f, 6.7674f, 8.3957f, 6.9163f, 8.4531f, 7.0881f);
        $this$build.f(10.3407f, 12.7253f);
        $this$build.b(10.4676f, 13.1044f, 10.1962f, 13.5f, 9.8095f, 13.5f);
        $this$build.a();
        // The fifth run's values, 10.8438 to 15.9062 and 6.5 to 13.5, enclose the second run's
        // centre, 13.375, 10.875.
        $this$build.h(15.9062f, 12.9167f);
        $this$build.b(15.9062f, 13.239f, 15.6545f, 13.5f, 15.3438f, 13.5f);
        $this$build.d(14.7812f);
        $this$build.b(14.6107f, 13.5f, 14.4634f, 13.4172f, 14.3601f, 13.2929f);
        $this$build.b(14.057f, 13.4264f, 13.7241f, 13.5f, 13.375f, 13.5f);
        $this$build.b(11.9793f, 13.5f, 10.8438f, 12.3224f, 10.8438f, 10.875f);
        $this$build.b(10.8438f, 9.4276f, 11.9793f, 8.25f, 13.375f, 8.25f);
        $this$build.b(13.6724f, 8.25f, 13.9537f, 8.3131f, 14.2188f, 8.4111f);
        $this$build.i(7.0833f);
        $this$build.b(14.2188f, 6.761f, 14.4705f, 6.5f, 14.7812f, 6.5f);
        $this$build.d(15.3438f);
        $this$build.b(15.6545f, 6.5f, 15.9062f, 6.761f, 15.9062f, 7.0833f);
        $this$build.i(12.9167f);
        $this$build.a();
        // All five runs go through this one addPath call, so they share the color and the
        // remaining arguments.
        IconBuilders.addPath(builder, $this$build.a, 0, size, null, 0.0f, 0, 0, 4.0f);
        cachedIcon = builder.build();
        return cachedIcon;
    }
}
