/*
 * Builds a 32-unit vector icon once and caches it: an outlined rounded square, two check-mark
 * strokes stacked one above the other, and a short horizontal line beside each mark.
 * getAddChecklist returns cachedIcon when it is set; otherwise it creates a builder through
 * IconBuilders, adds three stroked paths in order, builds the ImageVector and stores it in
 * cachedIcon before returning it.
 */
package app.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.util.RequestUtils;

public abstract class AddChecklistIcon {
    /**
     * Starts null; the first getAddChecklist call fills it, and setting it back to null makes the
     * next call build a new icon.
     */
    public static ImageVector cachedIcon = null;

    public final static ImageVector getAddChecklist() {
        ImageVector cached = cachedIcon;
        if (cached != null) return cached;
        float width = (float) 32.0;
        float height = (float) 32.0;
        // All four size arguments are 32, matching the coordinates the paths use: the outline
        // spans 4 to 28, leaving a 4-unit margin on each side.
        ImageVector.Builder builder = IconBuilders.newBuilder("AddChecklist", width, height, (float) 32.0, height, 0L, 0, false, 224);
        {
            // In ARGB, Color(0) is fully transparent and 4278190080 is 0xFF000000, opaque black,
            // so each path shows only as a black outline.
            SolidColor fillBrush = IconBuilders.solidColor(ColorKt.Color(0));
            SolidColor strokeBrush = IconBuilders.solidColor(ColorKt.Color(4278190080L));
            PathBuilder pathBuilder = RequestUtils.pointOf(4.0F, 16.0F).path;
            // Each side is two cubic curves meeting at the side's midpoint 16, with corner points
            // at 5.7568 and 26.242; the control values 10.3432 and 21.6568 lie 5.6568 either side
            // of 16.
            pathBuilder.curveTo(4.0F, 10.3432F, 4.0F, 7.5148F, 5.7568F, 5.7568F);
            pathBuilder.curveTo(7.516F, 4.0F, 10.3432F, 4.0F, 16.0F, 4.0F);
            pathBuilder.curveTo(21.6568F, 4.0F, 24.4852F, 4.0F, 26.242F, 5.7568F);
            pathBuilder.curveTo(28.0F, 7.516F, 28.0F, 10.3432F, 28.0F, 16.0F);
            pathBuilder.curveTo(28.0F, 21.6568F, 28.0F, 24.4852F, 26.242F, 26.242F);
            pathBuilder.curveTo(24.4864F, 28.0F, 21.6568F, 28.0F, 16.0F, 28.0F);
            pathBuilder.curveTo(10.3432F, 28.0F, 7.5148F, 28.0F, 5.7568F, 26.242F);
            pathBuilder.curveTo(4.0F, 24.4864F, 4.0F, 21.6568F, 4.0F, 16.0F);
            pathBuilder.close();
            IconBuilders.addPath(builder, pathBuilder.getNodes(), 0, fillBrush, strokeBrush, 2.0F, 0, 0, 4.0F);
        }
        {
            SolidColor fillBrush2 = IconBuilders.solidColor(ColorKt.Color(0));
            SolidColor strokeBrush2 = IconBuilders.solidColor(ColorKt.Color(4278190080L));
            PathBuilder pathBuilder2 = RequestUtils.rectOf(8.8F, 20.56F, 10.1717F, 22.0F).path;
            pathBuilder2.lineTo(13.6001F, 18.4F);
            // The upper check mark runs down-right to (10.1717, 13.6), then up-right to (13.6001,
            // 10.0); the rectOf arguments and lineTo above repeat these x values with y 8.4 lower,
            // e.g. 12.16 + 8.4 = 20.56 and 10.0 + 8.4 = 18.4.
            pathBuilder2.moveTo(8.8F, 12.16F);
            pathBuilder2.lineTo(10.1717F, 13.6F);
            pathBuilder2.lineTo(13.6001F, 10.0F);
            IconBuilders.addPath(builder, pathBuilder2.getNodes(), 0, fillBrush2, strokeBrush2, 2.0F, 1, 1, 4.0F);
        }
        {
            SolidColor fillBrush3 = IconBuilders.solidColor(ColorKt.Color(0));
            SolidColor strokeBrush3 = IconBuilders.solidColor(ColorKt.Color(4278190080L));
            PathBuilder pathBuilder3 = new PathBuilder();
            // Each line is 6 units long (17.2 to 23.2), and the second sits 8.4 below the first
            // (12.3999, then 20.7999), level with the two check marks.
            pathBuilder3.moveTo(17.2F, 12.3999F);
            pathBuilder3.horizontalLineTo(23.2F);
            pathBuilder3.moveTo(17.2F, 20.7999F);
            pathBuilder3.horizontalLineTo(23.2F);
            IconBuilders.addPath(builder, pathBuilder3.getNodes(), 0, fillBrush3, strokeBrush3, 2.0F, 1, 0, 4.0F);
        }
        return (cachedIcon = builder.build());
    }
}
