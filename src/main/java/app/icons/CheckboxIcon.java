/*
 * Builds a square outline icon and keeps it in a public static field, so a later call returns that
 * instance while the field is non-null. The steps run in a fixed order: make the builder and
 * brush, feed all coordinates into one CompiledPath, add its data to the builder, then build,
 * storing the result before returning it.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class CheckboxIcon {
   /**
    * Public and null until the first build. Setting it back to null only makes the next call build
    * the icon again.
    */
   public static ImageVector cachedIcon;

   // Builds the vector on first use and reuses it afterwards.
   public static final ImageVector getCachedIcon() {
      ImageVector icon = cachedIcon;
      if (icon != null) {
         return icon;
      } else {
         float width = (float)24;
         // Default size and viewport are both 24, so path coordinates map one-to-one onto the
         // icon.
         ImageVector.Builder builder = IconBuilders.newBuilder("Checkbox", width, (float)24, 24.0F, 24.0F, 0L, 0, false, 224);
         SolidColor fill = IconBuilders.solidColor(ColorKt.Color(4278190080L));
         // Coordinates before the first path.a() span 1 to 23, and those after it span 3 to 21,
         // which leaves a band 2 units wide on each side.
         CompiledPath path = RequestUtils.pointOf(1.0F, 5.0F);
         path.b(1.0F, 3.9391F, 1.4214F, 2.9217F, 2.1716F, 2.1716F);
         path.b(2.9217F, 1.4214F, 3.9391F, 1.0F, 5.0F, 1.0F);
         path.d(19.0F);
         path.b(20.0609F, 1.0F, 21.0783F, 1.4214F, 21.8284F, 2.1716F);
         path.b(22.5786F, 2.9217F, 23.0F, 3.9391F, 23.0F, 5.0F);
         path.i(19.0F);
         path.b(23.0F, 20.0609F, 22.5786F, 21.0783F, 21.8284F, 21.8284F);
         path.b(21.0783F, 22.5786F, 20.0609F, 23.0F, 19.0F, 23.0F);
         path.d(5.0F);
         path.b(3.9391F, 23.0F, 2.9217F, 22.5786F, 2.1716F, 21.8284F);
         path.b(1.4214F, 21.0783F, 1.0F, 20.0609F, 1.0F, 19.0F);
         path.i(5.0F);
         path.a();
         path.h(5.0F, 3.0F);
         path.d(19.0F);
         path.b(19.5304F, 3.0F, 20.0391F, 3.2107F, 20.4142F, 3.5858F);
         path.b(20.7893F, 3.9609F, 21.0F, 4.4696F, 21.0F, 5.0F);
         path.i(19.0F);
         path.b(21.0F, 19.5304F, 20.7893F, 20.0391F, 20.4142F, 20.4142F);
         path.b(20.0391F, 20.7893F, 19.5304F, 21.0F, 19.0F, 21.0F);
         path.d(5.0F);
         path.b(4.4696F, 21.0F, 3.9609F, 20.7893F, 3.5858F, 20.4142F);
         path.b(3.2107F, 20.0391F, 3.0F, 19.5304F, 3.0F, 19.0F);
         path.i(5.0F);
         path.b(3.0F, 4.4696F, 3.2107F, 3.9609F, 3.5858F, 3.5858F);
         path.b(3.9609F, 3.2107F, 4.4696F, 3.0F, 5.0F, 3.0F);
         path.a();
         // Fill type 1 leaves the inner square hollow.
         IconBuilders.addPath(builder, path.a, 1, fill, null, 0.0F, 0, 0, 4.0F);
         return cachedIcon = builder.build();
      }
   }
}
