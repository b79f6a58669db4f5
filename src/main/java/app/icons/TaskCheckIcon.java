/*
 * Builds and stores a 24-unit ImageVector named TaskCheck from one path holding two outlines,
 * filled with opaque black. The path is passed with fill type 1 and no stroke brush. create
 * returns the stored vector once it has been built.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class TaskCheckIcon {
    public static ImageVector cachedIcon = null;

    public static final ImageVector create() {
        ImageVector current = cachedIcon;
            if (current != null) return current;

        ImageVector.Builder builder = IconBuilders.newBuilder("TaskCheck", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
        SolidColor fillBrush = IconBuilders.solidColor(ColorKt.Color(0xFF000000L));

        // The first outline spans 1 to 23 on both axes. The second, starting at (5, 3), spans 3 to
        // 21, so the two stay exactly 2 units apart on every side.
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
        // The second outline repeats the first, shrunk by 2 per side. Its diagonal corner points,
        // such as (3.5858, 3.5858), sit 1.4142 from (2.1716, 2.1716) on each axis, which is 2
        // units along the diagonal.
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

        ImageVector result = builder.build();
            cachedIcon = result;
            return result;
    }
}
