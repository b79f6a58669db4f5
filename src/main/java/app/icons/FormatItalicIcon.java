/*
 * Builds and stores a 24-unit ImageVector named FormatItalic from one path filled with opaque
 * black, with no stroke brush and a stroke width of 0. The path is passed with fill type 1,
 * whereas the stroke-only icons pass 0. create reuses the stored vector after the first build.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class FormatItalicIcon {
    public static ImageVector cachedIcon = null;

    public static final ImageVector create() {
        ImageVector current = cachedIcon;
            if (current != null) return current;

        ImageVector.Builder builder = IconBuilders.newBuilder("FormatItalic", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        SolidColor fillBrush = IconBuilders.solidColor(ColorKt.Color(0xFF000000L));

        // The outline spans x 6 to 18 and y 5 to 19, and it ends where it starts, at (10.2857,
        // 5.6563). Two bands of height 1.3125 sit at y 5 to 6.3125 and y 17.6875 to 19. An offset
        // section links them, with edges 14.6014 - 13.2411 = 1.3603 apart at y 6.3125 and 10.7589
        // - 9.3986 = 1.3603 apart at y 17.6875.
        CompiledPath b = RequestUtils.pointOf(10.2857f, 5.6563f);
        b.b(10.2857f, 5.4822f, 10.3534f, 5.3153f, 10.4740f, 5.1922f);
        b.b(10.5946f, 5.0691f, 10.7581f, 5.0f, 10.9286f, 5.0f);
        b.d(17.3571f);
        b.b(17.5276f, 5.0f, 17.6912f, 5.0691f, 17.8117f, 5.1922f);
        b.b(17.9323f, 5.3153f, 18.0f, 5.4822f, 18.0f, 5.6563f);
        b.b(18.0f, 5.8303f, 17.9323f, 5.9972f, 17.8117f, 6.1203f);
        b.b(17.6912f, 6.2434f, 17.5276f, 6.3125f, 17.3571f, 6.3125f);
        b.d(14.6014f);
        b.f(10.7589f, 17.6875f);
        b.d(13.0714f);
        b.b(13.2419f, 17.6875f, 13.4054f, 17.7566f, 13.526f, 17.8797f);
        b.b(13.6466f, 18.0028f, 13.7143f, 18.1697f, 13.7143f, 18.3438f);
        b.b(13.7143f, 18.5178f, 13.6466f, 18.6847f, 13.526f, 18.8078f);
        b.b(13.4054f, 18.9309f, 13.2419f, 19.0f, 13.0714f, 19.0f);
        b.d(6.6429f);
        b.b(6.4724f, 19.0f, 6.3088f, 18.9309f, 6.1883f, 18.8078f);
        b.b(6.0677f, 18.6847f, 6.0f, 18.5178f, 6.0f, 18.3438f);
        b.b(6.0f, 18.1697f, 6.0677f, 18.0028f, 6.1883f, 17.8797f);
        b.b(6.3088f, 17.7566f, 6.4724f, 17.6875f, 6.6429f, 17.6875f);
        b.d(9.3986f);
        b.f(13.2411f, 6.3125f);
        b.d(10.9286f);
        b.b(10.7581f, 6.3125f, 10.5946f, 6.2434f, 10.4740f, 6.1203f);
        b.b(10.3534f, 5.9972f, 10.2857f, 5.8303f, 10.2857f, 5.6563f);
        b.a();
        IconBuilders.addPath(builder, b.a, 1, fillBrush, null, 0.0f, 0, 0, 4.0f);

        ImageVector result = builder.build();
            cachedIcon = result;
            return result;
    }
}
