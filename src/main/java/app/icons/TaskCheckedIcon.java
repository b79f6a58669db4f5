/*
 * Builds and stores a 24-unit ImageVector named TaskChecked. It has the same two nested outlines
 * as TaskCheck (1 to 23 and 3 to 21), but filled with opaque grey 0xFF858585, plus a second path
 * in the same grey. The first path is passed with fill type 1 and the second with 0, both without
 * a stroke brush. create builds once, then returns the stored instance.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class TaskCheckedIcon {
    public static ImageVector cachedIcon = null;

    public static final ImageVector create() {
        ImageVector current = cachedIcon;
            if (current != null) return current;

        ImageVector.Builder builder = IconBuilders.newBuilder("TaskChecked", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        SolidColor fillBrush = IconBuilders.solidColor(ColorKt.Color(0xFF858585L));

        // These calls match TaskCheck's first path call for call, so the two icons' outlines line
        // up only while both lists stay equal.
        CompiledPath b = RequestUtils.pointOf(1.0f, 5.0f);
        b.b(1.0f, 3.9391f, 1.4214f, 2.9217f, 2.1716f, 2.1716f);
        b.b(2.9217f, 1.4214f, 3.9391f, 1.0f, 5.0f, 1.0f);
        b.d(19.0f);
        b.b(20.0609f, 1.0f, 21.0783f, 1.4214f, 21.8284f, 2.1716f);
        b.b(22.5786f, 2.9217f, 23.0f, 3.9391f, 23.0f, 5.0f);
        b.i(19.0f);
        b.b(23.0f, 20.0609f, 22.5786f, 21.0783f, 21.8284f, 21.8284f);
        b.b(21.0783f, 22.5786f, 20.0609f, 23.0f, 19.0f, 23.0f);
        b.d(5.0f);
        b.b(3.9391f, 23.0f, 2.9217f, 22.5786f, 2.1716f, 21.8284f);
        b.b(1.4214f, 21.0783f, 1.0f, 20.0609f, 1.0f, 19.0f);
        b.i(5.0f);
        b.a();
        b.h(5.0f, 3.0f);
        b.d(19.0f);
        b.b(19.5304f, 3.0f, 20.0391f, 3.2107f, 20.4142f, 3.5858f);
        b.b(20.7893f, 3.9609f, 21.0f, 4.4696f, 21.0f, 5.0f);
        b.i(19.0f);
        b.b(21.0f, 19.5304f, 20.7893f, 20.0391f, 20.4142f, 20.4142f);
        b.b(20.0391f, 20.7893f, 19.5304f, 21.0f, 19.0f, 21.0f);
        b.d(5.0f);
        b.b(4.4696f, 21.0f, 3.9609f, 20.7893f, 3.5858f, 20.4142f);
        b.b(3.2107f, 20.0391f, 3.0f, 19.5304f, 3.0f, 19.0f);
        b.i(5.0f);
        b.b(3.0f, 4.4696f, 3.2107f, 3.9609f, 3.5858f, 3.5858f);
        b.b(3.9609f, 3.2107f, 4.4696f, 3.0f, 5.0f, 3.0f);
        b.a();
        IconBuilders.addPath(builder, b.a, 1, fillBrush, null, 0.0f, 0, 0, 4.0f);

        SolidColor fillBrush2 = IconBuilders.solidColor(ColorKt.Color(0xFF858585L));
        // The second path starts and ends at (10.9502, 15.7797) and stays within x 6.3 to 17.0 and
        // y 8.3 to 16.2, inside the inner outline's 3 to 21. Its corner (10.243, 13.657) joins a
        // short run to (8.1211, 11.5359), 2.1219 left and 2.1211 lower in y. It also joins a
        // longer run to (15.1919, 8.7072), 4.9489 right and 4.9498 lower in y.
        CompiledPath b2 = RequestUtils.pointOf(10.9502f, 15.7797f);
        b2.b(10.5596f, 16.1703f, 9.9264f, 16.1703f, 9.5358f, 15.7797f);
        b2.f(6.7069f, 12.9501f);
        b2.b(6.3165f, 12.5596f, 6.3165f, 11.9265f, 6.7070f, 11.5360f);
        b2.b(7.0975f, 11.1455f, 7.7306f, 11.1454f, 8.1211f, 11.5359f);
        b2.f(10.243f, 13.657f);
        b2.f(15.1919f, 8.7072f);
        b2.b(15.5824f, 8.3167f, 16.2160f, 8.3170f, 16.6066f, 8.7076f);
        b2.b(16.9971f, 9.0981f, 16.9975f, 9.7316f, 16.6070f, 10.1221f);
        b2.f(10.9502f, 15.7797f);
        b2.a();
        IconBuilders.addPath(builder, b2.a, 0, fillBrush2, null, 0.0f, 0, 0, 4.0f);

        ImageVector result = builder.build();
            cachedIcon = result;
            return result;
    }
}
