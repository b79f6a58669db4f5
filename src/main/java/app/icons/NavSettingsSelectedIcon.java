/*
 * Builds a two-run vector icon placed inside one group with an identity transform, and keeps it
 * for reuse. On the first getIcon call the builder opens the group. The runs are recorded into a
 * CompiledPath seeded by RequestUtils.pointOf, and IconBuilders.addPath adds them inside the
 * group. clearGroup then closes the group, and the built vector is stored in cachedIcon for later
 * calls.
 */
package app.icons;

import app.util.RequestUtils;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class NavSettingsSelectedIcon {
    /**
     * Public and mutable. It stays null until the first getIcon call, and resetting it forces a
     * rebuild.
     */
    public static ImageVector cachedIcon = null;

    public static final ImageVector getIcon() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        ImageVector.Builder builder = IconBuilders.newBuilder("NavSettingsSelected", 32.0f, 32.0f, 32.0f, 32.0f, 0L, 0, false, 224);
        int $this$group_u24default = VectorKt.getDefaultFillType();
        // Compose's addGroup takes name, rotation, pivot x and y, scale x and y, translation x and
        // y, and clip path. Here that means no rotation, scale 1, no offset and an empty clip
        // list, so the group only nests the path and changes nothing in how it is drawn.
        builder.addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, CollectionsKt.emptyList());
        SolidColor size = IconBuilders.solidColor(ColorKt.Color(0xFFFFAE00L));
        // The outer run closes on its seed, 13.2867, 3.7455, and is mirrored about 16 in one
        // coordinate and about 16.0002 in the other. For example, 4.0307 and 27.9693 are each
        // 11.9693 from 16, and 3.4749 and 28.5255 are each 12.5253 from 16.0002.
        CompiledPath $this$build = RequestUtils.pointOf(13.2867f, 3.7455f);
        $this$build.b(13.0211f, 3.5512f, 12.712f, 3.4249f, 12.3863f, 3.3777f);
        $this$build.b(12.0607f, 3.3306f, 11.7284f, 3.3639f, 11.4187f, 3.4749f);
        $this$build.b(9.9703f, 4.0058f, 8.625f, 4.784f, 7.4427f, 5.7749f);
        $this$build.b(7.1922f, 5.9875f, 6.9976f, 6.2582f, 6.8758f, 6.5634f);
        $this$build.b(6.754f, 6.8685f, 6.7088f, 7.1989f, 6.744f, 7.5255f);
        $this$build.b(6.844f, 8.5295f, 6.6667f, 9.4989f, 6.184f, 10.3335f);
        $this$build.b(5.7027f, 11.1695f, 4.9507f, 11.8082f, 4.0307f, 12.2229f);
        $this$build.b(3.7297f, 12.3561f, 3.466f, 12.561f, 3.2626f, 12.8197f);
        $this$build.b(3.0592f, 13.0784f, 2.9224f, 13.383f, 2.864f, 13.7069f);
        $this$build.b(2.5991f, 15.2243f, 2.5991f, 16.7761f, 2.864f, 18.2935f);
        $this$build.b(2.988f, 19.0095f, 3.4773f, 19.5282f, 4.0307f, 19.7789f);
        $this$build.b(4.9507f, 20.1922f, 5.7027f, 20.8322f, 6.1853f, 21.6669f);
        $this$build.b(6.6667f, 22.5029f, 6.844f, 23.4709f, 6.744f, 24.4749f);
        $this$build.b(6.684f, 25.0775f, 6.8867f, 25.7602f, 7.4427f, 26.2255f);
        $this$build.b(8.625f, 27.2164f, 9.9703f, 27.9947f, 11.4187f, 28.5255f);
        $this$build.b(11.7282f, 28.6363f, 12.0602f, 28.6695f, 12.3856f, 28.6223f);
        $this$build.b(12.711f, 28.5751f, 13.0199f, 28.449f, 13.2853f, 28.2549f);
        $this$build.b(14.1053f, 27.6655f, 15.0347f, 27.3335f, 16.0f, 27.3335f);
        $this$build.b(16.9653f, 27.3335f, 17.8933f, 27.6655f, 18.7133f, 28.2549f);
        $this$build.b(19.2067f, 28.6095f, 19.9f, 28.7749f, 20.5813f, 28.5255f);
        $this$build.b(22.0297f, 27.9947f, 23.375f, 27.2164f, 24.5573f, 26.2255f);
        $this$build.b(25.1133f, 25.7602f, 25.3173f, 25.0789f, 25.256f, 24.4749f);
        $this$build.b(25.156f, 23.4709f, 25.332f, 22.5015f, 25.816f, 21.6669f);
        $this$build.b(26.2973f, 20.8309f, 27.0493f, 20.1935f, 27.9693f, 19.7789f);
        $this$build.b(28.5213f, 19.5295f, 29.012f, 19.0095f, 29.136f, 18.2935f);
        $this$build.b(29.4009f, 16.7761f, 29.4009f, 15.2243f, 29.136f, 13.7069f);
        $this$build.b(29.0776f, 13.383f, 28.9407f, 13.0784f, 28.7374f, 12.8197f);
        $this$build.b(28.534f, 12.561f, 28.2703f, 12.3561f, 27.9693f, 12.2229f);
        $this$build.b(27.0493f, 11.8082f, 26.2973f, 11.1695f, 25.8147f, 10.3335f);
        $this$build.b(25.332f, 9.4989f, 25.156f, 8.5295f, 25.256f, 7.5255f);
        $this$build.b(25.2912f, 7.1989f, 25.246f, 6.8685f, 25.1242f, 6.5634f);
        $this$build.b(25.0024f, 6.2582f, 24.8078f, 5.9875f, 24.5573f, 5.7749f);
        $this$build.b(23.375f, 4.784f, 22.0297f, 4.0058f, 20.5813f, 3.4749f);
        $this$build.b(20.2717f, 3.3641f, 19.9397f, 3.3309f, 19.6143f, 3.3781f);
        $this$build.b(19.2889f, 3.4253f, 18.98f, 3.5514f, 18.7147f, 3.7455f);
        $this$build.b(17.8933f, 4.3335f, 16.964f, 4.6669f, 16.0f, 4.6669f);
        $this$build.b(15.036f, 4.6669f, 14.1067f, 4.3349f, 13.2867f, 3.7455f);
        $this$build.a();
        // The inner run is centred on 16, 16.0002 and reaches 4 each way (12 to 20). It goes
        // through the same addPath call as the outer run.
        $this$build.h(12.0f, 16.0002f);
        $this$build.b(12.0f, 14.9393f, 12.4214f, 13.9219f, 13.1716f, 13.1718f);
        $this$build.b(13.9217f, 12.4216f, 14.9391f, 12.0002f, 16.0f, 12.0002f);
        $this$build.b(17.0609f, 12.0002f, 18.0783f, 12.4216f, 18.8284f, 13.1718f);
        $this$build.b(19.5786f, 13.9219f, 20.0f, 14.9393f, 20.0f, 16.0002f);
        $this$build.b(20.0f, 17.0611f, 19.5786f, 18.0785f, 18.8284f, 18.8286f);
        $this$build.b(18.0783f, 19.5788f, 17.0609f, 20.0002f, 16.0f, 20.0002f);
        $this$build.b(14.9391f, 20.0002f, 13.9217f, 19.5788f, 13.1716f, 18.8286f);
        $this$build.b(12.4214f, 18.0785f, 12.0f, 17.0611f, 12.0f, 16.0002f);
        $this$build.a();
        // Must come between addGroup and clearGroup so the path lands in the group. This icon
        // passes 1 as the third argument where the lock, no-ads, theme and dash icons pass 0.
        IconBuilders.addPath(builder, $this$build.a, 1, size, null, 0.0f, 0, 0, 4.0f);
        // Closes the group opened above, so any node added after this would sit outside it.
        builder.clearGroup();
        // Built only after the group is closed, then cached so later calls return this same
        // instance.
        cachedIcon = builder.build();
        return cachedIcon;
    }
}
