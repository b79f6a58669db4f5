/*
 * Builds and caches a 24-unit filled icon whose single path holds four closed subpaths: an
 * A-shaped outline and its inner triangle on the left, and a smaller a-shaped bowl with a stem and
 * an inner loop on the right. All subpaths share one opaque black fill, and getFormatParagraph
 * builds them only while cachedIcon is still null.
 */
package app.icons;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.util.RequestUtils;

public abstract class FormatParagraphIcon {
    public static ImageVector cachedIcon = null;

    public final static ImageVector getFormatParagraph() {
        ImageVector cached = cachedIcon;
        if (cached != null) return cached;
        float width = (float) 24.0;
        float height = (float) 24.0;
        ImageVector.Builder builder = IconBuilders.newBuilder("FormatParagraph", width, height, (float) 24.0, height, 0L, 0, false, 224);
        // One brush serves all four subpaths; the addPath call below passes null and 0.0 where the
        // stroked icons pass a stroke brush and width.
        SolidColor fillBrush = IconBuilders.solidColor(ColorKt.Color(4278190080L));
        {
            // The outer A starts just right of its apex at (9.4893, 5.4222), rounds over the apex
            // at y 5.0 and runs down the left leg to a rounded foot near y 18.9.
            PathBuilder pathBuilder = RequestUtils.pointOf(9.4893F, 5.4222F).path;
            pathBuilder.curveTo(9.4364F, 5.296F, 9.3525F, 5.1892F, 9.2475F, 5.1145F);
            pathBuilder.curveTo(9.1425F, 5.0397F, 9.0207F, 5.0F, 8.8964F, 5.0F);
            pathBuilder.curveTo(8.772F, 5.0F, 8.6502F, 5.0397F, 8.5452F, 5.1145F);
            pathBuilder.curveTo(8.4402F, 5.1892F, 8.3564F, 5.296F, 8.3035F, 5.4222F);
            pathBuilder.lineTo(3.0623F, 17.9152F);
            pathBuilder.curveTo(3.0257F, 18.0026F, 3.0048F, 18.0971F, 3.0007F, 18.1935F);
            pathBuilder.curveTo(2.9967F, 18.29F, 3.0096F, 18.3863F, 3.0388F, 18.4771F);
            pathBuilder.curveTo(3.0977F, 18.6605F, 3.2191F, 18.8101F, 3.3764F, 18.8931F);
            pathBuilder.curveTo(3.5336F, 18.976F, 3.7138F, 18.9855F, 3.8773F, 18.9195F);
            pathBuilder.curveTo(4.0408F, 18.8534F, 4.1742F, 18.7172F, 4.2481F, 18.5408F);
            // This is the crossbar's lower edge: the outline steps from the left leg to y 15.2889,
            // crosses from x 5.6125 to 12.1803, then drops down the right leg; with the inner
            // triangle's base at 13.8192 the bar is 1.4697 thick.
            pathBuilder.lineTo(5.6125F, 15.2889F);
            pathBuilder.horizontalLineTo(12.1803F);
            pathBuilder.lineTo(13.5446F, 18.5408F);
            pathBuilder.curveTo(13.5812F, 18.6281F, 13.6328F, 18.7065F, 13.6965F, 18.7715F);
            pathBuilder.curveTo(13.7601F, 18.8365F, 13.8345F, 18.8867F, 13.9155F, 18.9195F);
            pathBuilder.curveTo(13.9964F, 18.9522F, 14.0823F, 18.9667F, 14.1683F, 18.9621F);
            pathBuilder.curveTo(14.2542F, 18.9576F, 14.3385F, 18.9341F, 14.4164F, 18.8931F);
            pathBuilder.curveTo(14.4942F, 18.852F, 14.5641F, 18.7941F, 14.622F, 18.7228F);
            pathBuilder.curveTo(14.68F, 18.6514F, 14.7248F, 18.5679F, 14.754F, 18.4771F);
            pathBuilder.curveTo(14.7831F, 18.3863F, 14.7961F, 18.29F, 14.792F, 18.1935F);
            pathBuilder.curveTo(14.788F, 18.0971F, 14.7671F, 18.0026F, 14.7304F, 17.9152F);
            pathBuilder.lineTo(9.4893F, 5.4222F);
            pathBuilder.close();
            // The inner triangle is a separate closed subpath, from (6.2291, 13.8192) up to
            // (8.8964, 7.4616) and back down, sharing the apex x 8.8964 so the opening sits
            // centered under the apex.
            pathBuilder.moveTo(6.2291F, 13.8192F);
            pathBuilder.lineTo(8.8964F, 7.4616F);
            pathBuilder.lineTo(11.5636F, 13.8192F);
            pathBuilder.horizontalLineTo(6.2291F);
            pathBuilder.close();
            // The right shape starts at the top of its arch, hooks down-left to a rounded tip near
            // x 16.1, returns along the arch's inner edge at y 10.8797 and goes down the stem at x
            // 20.689 into the bowl.
            pathBuilder.moveTo(18.7236F, 9.4099F);
            pathBuilder.curveTo(17.6786F, 9.4099F, 16.8621F, 9.7287F, 16.2971F, 10.3579F);
            pathBuilder.curveTo(16.1788F, 10.4962F, 16.1133F, 10.6809F, 16.1147F, 10.8726F);
            pathBuilder.curveTo(16.1161F, 11.0643F, 16.1842F, 11.2478F, 16.3045F, 11.384F);
            pathBuilder.curveTo(16.4249F, 11.5201F, 16.5878F, 11.5981F, 16.7587F, 11.6014F);
            pathBuilder.curveTo(16.9296F, 11.6047F, 17.0948F, 11.5329F, 17.2192F, 11.4014F);
            pathBuilder.curveTo(17.5304F, 11.0551F, 18.0381F, 10.8797F, 18.7236F, 10.8797F);
            pathBuilder.curveTo(19.807F, 10.8797F, 20.689F, 11.7064F, 20.689F, 12.7169F);
            pathBuilder.verticalLineTo(13.0127F);
            // The outer bowl reaches left to x 15.4478 and is centered at y 15.6564, the same
            // center as the inner loop that follows.
            pathBuilder.curveTo(20.1076F, 12.5763F, 19.423F, 12.3453F, 18.7236F, 12.3494F);
            pathBuilder.curveTo(16.917F, 12.3494F, 15.4478F, 13.833F, 15.4478F, 15.6564F);
            pathBuilder.curveTo(15.4478F, 17.4798F, 16.917F, 18.9633F, 18.7236F, 18.9633F);
            pathBuilder.curveTo(19.4233F, 18.9668F, 20.1079F, 18.7348F, 20.689F, 18.2974F);
            pathBuilder.curveTo(20.6971F, 18.4923F, 20.774F, 18.6756F, 20.9026F, 18.8069F);
            pathBuilder.curveTo(21.0312F, 18.9383F, 21.2011F, 19.0069F, 21.3748F, 18.9978F);
            pathBuilder.curveTo(21.5486F, 18.9887F, 21.712F, 18.9025F, 21.8291F, 18.7582F);
            pathBuilder.curveTo(21.9462F, 18.6139F, 22.0074F, 18.4234F, 21.9993F, 18.2285F);
            // The stem's outer edge at x 21.9993 climbs from the foot near y 18.23 back up to
            // 12.7169 before the last curve closes over the arch.
            pathBuilder.verticalLineTo(12.7169F);
            pathBuilder.curveTo(21.9993F, 10.8934F, 20.5301F, 9.4099F, 18.7236F, 9.4099F);
            pathBuilder.close();
            // The bowl's inner loop is centered at (18.7236, 15.6564), with half-width 1.9655
            // (20.689 − 18.7236) and half-height 1.8372 (17.4936 − 15.6564).
            pathBuilder.moveTo(18.7236F, 17.4936F);
            pathBuilder.curveTo(17.6401F, 17.4936F, 16.7581F, 16.6668F, 16.7581F, 15.6564F);
            pathBuilder.curveTo(16.7581F, 14.6459F, 17.6401F, 13.8192F, 18.7236F, 13.8192F);
            pathBuilder.curveTo(19.807F, 13.8192F, 20.689F, 14.6459F, 20.689F, 15.6564F);
            pathBuilder.curveTo(20.689F, 16.6668F, 19.807F, 17.4936F, 18.7236F, 17.4936F);
            pathBuilder.close();
            IconBuilders.addPath(builder, pathBuilder.getNodes(), 0, fillBrush, null, 0.0F, 0, 0, 4.0F);
        }
        return (cachedIcon = builder.build());
    }
}
