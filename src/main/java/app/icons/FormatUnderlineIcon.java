/*
 * Builds and caches a 24-unit filled icon from one path with two closed subpaths: a rounded
 * horizontal bar near the bottom and a U shape above it, traced along its outer and inner edges as
 * one loop. getFormatUnderline returns cachedIcon when it is already set.
 */
package app.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.util.RequestUtils;

public abstract class FormatUnderlineIcon {
    public static ImageVector cachedIcon = null;

    public final static ImageVector getFormatUnderline() {
        ImageVector cached = cachedIcon;
        if (cached != null) return cached;
        float width = (float) 24.0;
        float height = (float) 24.0;
        ImageVector.Builder builder = IconBuilders.newBuilder("FormatUnderline", width, height, (float) 24.0, height, 0L, 0, false, 224);
        SolidColor fillBrush = IconBuilders.solidColor(ColorKt.Color(4278190080L));
        {
            // The bar spans x 6.8248 to 16.7331 and y 17.2111 to 18.8625, so it is 1.6514 tall;
            // each end is rounded by curves that bulge 0.8234 beyond the straight edges.
            PathBuilder pathBuilder = RequestUtils.pointOf(16.7331F, 17.2111F).path;
            pathBuilder.curveTo(16.9436F, 17.2113F, 17.146F, 17.2919F, 17.299F, 17.4364F);
            pathBuilder.curveTo(17.452F, 17.5809F, 17.5441F, 17.7783F, 17.5565F, 17.9884F);
            pathBuilder.curveTo(17.5688F, 18.1985F, 17.5004F, 18.4054F, 17.3654F, 18.5668F);
            pathBuilder.curveTo(17.2303F, 18.7281F, 17.0387F, 18.8319F, 16.8297F, 18.8567F);
            // This lineTo returns 0.0966 from the curve's end at x 16.8297 to the bar's edge at x
            // 16.7331.
            pathBuilder.lineTo(16.7331F, 18.8625F);
            pathBuilder.horizontalLineTo(6.8248F);
            pathBuilder.curveTo(6.6143F, 18.8623F, 6.4119F, 18.7817F, 6.2589F, 18.6372F);
            pathBuilder.curveTo(6.1058F, 18.4927F, 6.0138F, 18.2953F, 6.0014F, 18.0852F);
            pathBuilder.curveTo(5.9891F, 17.8751F, 6.0574F, 17.6682F, 6.1925F, 17.5068F);
            pathBuilder.curveTo(6.3276F, 17.3455F, 6.5192F, 17.2417F, 6.7282F, 17.2169F);
            pathBuilder.lineTo(6.8248F, 17.2111F);
            pathBuilder.horizontalLineTo(16.7331F);
            pathBuilder.close();
            // The U starts at (15.9074, 4.0), the midpoint of the right arm's top; both arms are
            // 1.6514 thick, since 16.7331 − 15.0817 = 8.4762 − 6.8248 = 1.6514, the same as the
            // bar's height.
            pathBuilder.moveTo(15.9074F, 4.0F);
            pathBuilder.curveTo(16.1097F, 4.0F, 16.3049F, 4.0743F, 16.456F, 4.2087F);
            pathBuilder.curveTo(16.6071F, 4.3431F, 16.7037F, 4.5282F, 16.7273F, 4.7291F);
            pathBuilder.lineTo(16.7331F, 4.8257F);
            pathBuilder.verticalLineTo(11.4312F);
            // The outer curve goes from the right arm at y 11.4312 down to about y 16.39 and up to
            // the left arm; the inner curve later bottoms out near 14.73.
            pathBuilder.curveTo(16.7344F, 12.7299F, 16.2257F, 13.9772F, 15.3165F, 14.9046F);
            pathBuilder.curveTo(14.4073F, 15.8319F, 13.1703F, 16.3652F, 11.8719F, 16.3895F);
            pathBuilder.curveTo(10.5734F, 16.4139F, 9.3173F, 15.9274F, 8.3739F, 15.0348F);
            pathBuilder.curveTo(7.4306F, 14.1422F, 6.8755F, 12.9149F, 6.8281F, 11.617F);
            pathBuilder.lineTo(6.8248F, 11.4312F);
            pathBuilder.verticalLineTo(4.8257F);
            pathBuilder.curveTo(6.825F, 4.6152F, 6.9056F, 4.4128F, 7.0501F, 4.2598F);
            pathBuilder.curveTo(7.1945F, 4.1068F, 7.392F, 4.0147F, 7.6021F, 4.0023F);
            pathBuilder.curveTo(7.8122F, 3.99F, 8.019F, 4.0584F, 8.1804F, 4.1934F);
            pathBuilder.curveTo(8.3418F, 4.3285F, 8.4455F, 4.5201F, 8.4704F, 4.7291F);
            pathBuilder.lineTo(8.4762F, 4.8257F);
            pathBuilder.verticalLineTo(11.4312F);
            // The inner curve runs back from the left arm to the right one, then the right arm's
            // inner edge climbs to y 4.8257 and a curve rounds over to the start point.
            pathBuilder.curveTo(8.4761F, 12.2929F, 8.8129F, 13.1205F, 9.4145F, 13.7373F);
            pathBuilder.curveTo(10.0161F, 14.3542F, 10.835F, 14.7115F, 11.6963F, 14.733F);
            pathBuilder.curveTo(12.5577F, 14.7546F, 13.3934F, 14.4387F, 14.0251F, 13.8527F);
            pathBuilder.curveTo(14.6568F, 13.2666F, 15.0345F, 12.457F, 15.0776F, 11.5964F);
            pathBuilder.lineTo(15.0817F, 11.4312F);
            pathBuilder.verticalLineTo(4.8257F);
            pathBuilder.curveTo(15.0817F, 4.6067F, 15.1687F, 4.3967F, 15.3236F, 4.2418F);
            pathBuilder.curveTo(15.4784F, 4.087F, 15.6884F, 4.0F, 15.9074F, 4.0F);
            pathBuilder.close();
            IconBuilders.addPath(builder, pathBuilder.getNodes(), 0, fillBrush, null, 0.0F, 0, 0, 4.0F);
        }
        return (cachedIcon = builder.build());
    }
}
