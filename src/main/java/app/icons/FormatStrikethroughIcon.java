/*
 * Builds and caches a 24-unit filled icon, registered under the name FormatLineThrough, whose one
 * closed outline joins an S-shaped letter to a full-width horizontal bar across its middle.
 * getFormatStrikethrough builds the path on its first call and afterwards returns cachedIcon.
 */
package app.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

public abstract class FormatStrikethroughIcon {
    public static ImageVector cachedIcon = null;

    public final static ImageVector getFormatStrikethrough() {
        ImageVector cached = cachedIcon;
        if (cached != null) return cached;
        float width = (float) 24.0;
        float height = (float) 24.0;
        ImageVector.Builder builder = IconBuilders.newBuilder("FormatLineThrough", width, height, (float) 24.0, height, 0L, 0, false, 224);
        // Opaque black fill; addPath gets null and 0.0 where the stroked icons pass a stroke brush
        // and width.
        SolidColor fillBrush = IconBuilders.solidColor(ColorKt.Color(4278190080L));
        {
            PathBuilder pathBuilder = new PathBuilder();
            // The outline starts at the bar's right end, (20, 11.3097), and the bar's top edge
            // stops at x 13.304, where it joins the upper half of the S.
            pathBuilder.moveTo(20.0F, 11.3097F);
            pathBuilder.horizontalLineTo(13.304F);
            pathBuilder.curveTo(13.008F, 11.2263F, 12.7106F, 11.1482F, 12.412F, 11.0756F);
            pathBuilder.curveTo(10.54F, 10.6114F, 9.4813F, 10.2716F, 9.4813F, 8.6826F);
            pathBuilder.curveTo(9.4662F, 8.4083F, 9.505F, 8.1337F, 9.5952F, 7.8757F);
            pathBuilder.curveTo(9.6855F, 7.6178F, 9.8253F, 7.382F, 10.006F, 7.1831F);
            pathBuilder.curveTo(10.5726F, 6.6953F, 11.2816F, 6.4263F, 12.0147F, 6.4211F);
            // At the S's upper tip, the inner curve ends at (15.4827, 8.0639) and lineTo crosses
            // the stroke to the outer curve at (16.5593, 7.239).
            pathBuilder.curveTo(13.9013F, 6.3721F, 14.7713F, 7.0433F, 15.4827F, 8.0639F);
            pathBuilder.lineTo(16.5593F, 7.239F);
            pathBuilder.curveTo(16.0555F, 6.4799F, 15.3684F, 5.8747F, 14.5684F, 5.4853F);
            pathBuilder.curveTo(13.7684F, 5.096F, 12.8841F, 4.9364F, 12.006F, 5.0229F);
            pathBuilder.curveTo(10.9273F, 5.0299F, 9.8867F, 5.4419F, 9.0727F, 6.1841F);
            pathBuilder.curveTo(8.7642F, 6.5124F, 8.5231F, 6.9034F, 8.3642F, 7.3331F);
            pathBuilder.curveTo(8.2053F, 7.7628F, 8.1319F, 8.222F, 8.1487F, 8.6826F);
            pathBuilder.curveTo(8.1193F, 9.1866F, 8.2095F, 9.6903F, 8.4113F, 10.1488F);
            pathBuilder.curveTo(8.613F, 10.6072F, 8.9199F, 11.0061F, 9.3047F, 11.3097F);
            // This is the bar's left half: its top edge runs to x 4 at y 11.3097, then down to
            // 12.7079, so the bar is 1.3982 thick and spans 16 units, from x 4 to 20.
            pathBuilder.horizontalLineTo(4.0F);
            pathBuilder.verticalLineTo(12.7079F);
            pathBuilder.horizontalLineTo(13.1013F);
            pathBuilder.curveTo(14.4127F, 13.1064F, 15.1967F, 13.6251F, 15.2167F, 15.0554F);
            pathBuilder.curveTo(15.2383F, 15.361F, 15.1983F, 15.6678F, 15.0993F, 15.9561F);
            pathBuilder.curveTo(15.0003F, 16.2443F, 14.8445F, 16.5074F, 14.642F, 16.7283F);
            pathBuilder.curveTo(13.9366F, 17.3117F, 13.0601F, 17.6203F, 12.162F, 17.6015F);
            pathBuilder.curveTo(11.4916F, 17.5813F, 10.8344F, 17.4015F, 10.2402F, 17.0755F);
            pathBuilder.curveTo(9.6459F, 16.7496F, 9.1302F, 16.2861F, 8.732F, 15.7203F);
            // At the S's lower-left tip, the line from (8.732, 15.7203) to (7.71, 16.6179) crosses
            // the stroke from its inner to its outer edge.
            pathBuilder.lineTo(7.71F, 16.6179F);
            pathBuilder.curveTo(8.228F, 17.3414F, 8.8961F, 17.9318F, 9.6638F, 18.3444F);
            pathBuilder.curveTo(10.4316F, 18.7571F, 11.2788F, 18.9811F, 12.1413F, 18.9996F);
            pathBuilder.horizontalLineTo(12.208F);
            pathBuilder.curveTo(13.4392F, 19.0145F, 14.6341F, 18.5629F, 15.5733F, 17.728F);
            pathBuilder.curveTo(15.9066F, 17.3755F, 16.1657F, 16.9537F, 16.3339F, 16.4898F);
            pathBuilder.curveTo(16.5021F, 16.0258F, 16.5757F, 15.5301F, 16.55F, 15.0345F);
            // The S's lower outer curve meets the bar's bottom edge at x 15.7833; the outline then
            // runs right to 20 and up to the start point to close.
            pathBuilder.curveTo(16.575F, 14.1866F, 16.3022F, 13.3587F, 15.7833F, 12.7079F);
            pathBuilder.horizontalLineTo(20.0F);
            pathBuilder.verticalLineTo(11.3097F);
            pathBuilder.close();
            IconBuilders.addPath(builder, pathBuilder.getNodes(), 0, fillBrush, null, 0.0F, 0, 0, 4.0F);
        }
        return (cachedIcon = builder.build());
    }
}
