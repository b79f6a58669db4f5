/*
 * Builds and caches a 24-unit stroked icon from one black path: a line with a half-circle turn
 * back to the left and a two-stroke arrowhead at (3, 9). Unlike the other icons here, its builder
 * receives true and 96 instead of false and 224.
 */
package app.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

public abstract class UndoIcon {
    public static ImageVector cachedIcon = null;

    public final static ImageVector getUndo() {
        ImageVector cached = cachedIcon;
        if (cached != null) return cached;
        float width = (float) 24.0;
        float height = (float) 24.0;
        ImageVector.Builder builder = IconBuilders.newBuilder("Undo", width, height, (float) 24.0, height, 0L, 0, true, 96);
        SolidColor fillBrush = IconBuilders.solidColor(ColorKt.Color(0));
        SolidColor strokeBrush = IconBuilders.solidColor(ColorKt.Color(4278190080L));
        {
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.moveTo(3.0F, 9.0F);
            pathBuilder.horizontalLineTo(16.0F);
            // Four 45-degree curves make a half circle of radius 5 around (16, 14); for example,
            // 16 + 5 × sin 45° = 19.5355 and 14 − 5 × cos 45° = 10.4645.
            pathBuilder.curveTo(17.3261F, 9.0F, 18.5979F, 9.5268F, 19.5355F, 10.4645F);
            pathBuilder.curveTo(20.4732F, 11.4021F, 21.0F, 12.6739F, 21.0F, 14.0F);
            pathBuilder.curveTo(21.0F, 15.3261F, 20.4732F, 16.5979F, 19.5355F, 17.5355F);
            pathBuilder.curveTo(18.5979F, 18.4732F, 17.3261F, 19.0F, 16.0F, 19.0F);
            pathBuilder.horizontalLineTo(7.0F);
            // Each arrowhead stroke restarts with moveTo at the tip (3, 9), so both lines leave
            // the same point, one up to (7, 5) and one down to (7, 13).
            pathBuilder.moveTo(3.0F, 9.0F);
            pathBuilder.lineTo(7.0F, 5.0F);
            pathBuilder.moveTo(3.0F, 9.0F);
            pathBuilder.lineTo(7.0F, 13.0F);
            IconBuilders.addPath(builder, pathBuilder.getNodes(), 0, fillBrush, strokeBrush, 2.0F, 1, 1, 4.0F);
        }
        return (cachedIcon = builder.build());
    }
}
