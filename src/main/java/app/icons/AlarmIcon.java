/*
 * Builds and caches a 24-unit icon from two gray stroked paths: a circle, and a second path
 * holding two short arcs beside the circle's upper left and right plus a pair of hands that meet
 * at its center. getAlarm builds both paths on the first call and then returns cachedIcon.
 */
package app.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.util.RequestUtils;

public abstract class AlarmIcon {
    public static ImageVector cachedIcon = null;

    public final static ImageVector getAlarm() {
        ImageVector cached = cachedIcon;
        if (cached != null) return cached;
        float width = (float) 24.0;
        float height = (float) 24.0;
        ImageVector.Builder builder = IconBuilders.newBuilder("Alarm", width, height, (float) 24.0, height, 0L, 0, false, 224);
        {
            SolidColor fillBrush = IconBuilders.solidColor(ColorKt.Color(0));
            // 4286940549 is ARGB 0xFF858585, an opaque gray, used for the strokes of both paths.
            SolidColor strokeBrush = IconBuilders.solidColor(ColorKt.Color(4286940549L));
            PathBuilder pathBuilder = RequestUtils.pointOf(12.0F, 19.0F).path;
            // Four cubic curves approximate a circle of radius 7 around (12, 12); the control
            // offset 3.866 is 7 × 0.5523, the usual quarter-circle factor.
            pathBuilder.curveTo(15.866F, 19.0F, 19.0F, 15.866F, 19.0F, 12.0F);
            pathBuilder.curveTo(19.0F, 8.134F, 15.866F, 5.0F, 12.0F, 5.0F);
            pathBuilder.curveTo(8.134F, 5.0F, 5.0F, 8.134F, 5.0F, 12.0F);
            pathBuilder.curveTo(5.0F, 15.866F, 8.134F, 19.0F, 12.0F, 19.0F);
            pathBuilder.close();
            IconBuilders.addPath(builder, pathBuilder.getNodes(), 0, fillBrush, strokeBrush, 1.5F, 0, 0, 4.0F);
        }
        {
            SolidColor fillBrush2 = IconBuilders.solidColor(ColorKt.Color(0));
            SolidColor strokeBrush2 = IconBuilders.solidColor(ColorKt.Color(4286940549L));
            PathBuilder pathBuilder2 = RequestUtils.pointOf(5.9104F, 4.0F).path;
            pathBuilder2.curveTo(5.117F, 4.4581F, 4.4581F, 5.117F, 4.0F, 5.9104F);
            // The right arc mirrors the left one across x = 12: 24 − 5.9104 = 18.0896.
            pathBuilder2.moveTo(18.0896F, 4.0F);
            pathBuilder2.curveTo(18.883F, 4.4581F, 19.5419F, 5.117F, 20.0F, 5.9104F);
            // The hands start at (12, 7.2153), drop toward the center, turn a corner of radius
            // 0.2175 (12 − 11.7825) and run right to x 15.9147.
            pathBuilder2.moveTo(12.0F, 7.2153F);
            pathBuilder2.verticalLineTo(11.7825F);
            pathBuilder2.curveTo(12.0F, 11.9026F, 12.0974F, 12.0F, 12.2175F, 12.0F);
            pathBuilder2.horizontalLineTo(15.9147F);
            IconBuilders.addPath(builder, pathBuilder2.getNodes(), 0, fillBrush2, strokeBrush2, 1.5F, 1, 0, 4.0F);
        }
        return (cachedIcon = builder.build());
    }
}
