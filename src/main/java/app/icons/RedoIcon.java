/*
 * Builds a 24-unit outlined icon and stores it in a public static field, returning the stored
 * vector while that field is non-null. One CompiledPath is added with a transparent fill, a second
 * brush and a width of 2.0.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class RedoIcon {
   public static ImageVector cachedIcon;

   // Builds the vector on first use and reuses it afterwards.
   public static final ImageVector getCachedIcon() {
      ImageVector icon = cachedIcon;
      if (icon != null) {
         return icon;
      } else {
         float width = (float)24;
         ImageVector.Builder builder = IconBuilders.newBuilder("Redo", width, (float)24, 24.0F, 24.0F, 0L, 0, true, 96);
         SolidColor fill = IconBuilders.solidColor(ColorKt.Color(0));
         SolidColor stroke = IconBuilders.solidColor(ColorKt.Color(4278190080L));
         // This path is created with new CompiledPath() instead of a RequestUtils factory, so its
         // first call is path.h.
         CompiledPath path = new CompiledPath();
         path.h(21.0F, 9.0F);
         path.d(8.0F);
         path.b(6.6739F, 9.0F, 5.4022F, 9.5268F, 4.4645F, 10.4645F);
         path.b(3.5268F, 11.4021F, 3.0F, 12.6739F, 3.0F, 14.0F);
         path.b(3.0F, 15.3261F, 3.5268F, 16.5979F, 4.4645F, 17.5355F);
         path.b(5.4022F, 18.4732F, 6.6739F, 19.0F, 8.0F, 19.0F);
         path.d(17.0F);
         // The pair 21, 9 is passed to path.h three times. The path.f calls that follow get 17
         // with 5 or 13, which are 4 units either side of 9.
         path.h(21.0F, 9.0F);
         path.f(17.0F, 5.0F);
         path.h(21.0F, 9.0F);
         path.f(17.0F, 13.0F);
         IconBuilders.addPath(builder, path.a, 0, fill, stroke, 2.0F, 1, 1, 4.0F);
         ImageVector built = builder.build();
         cachedIcon = built;
         return built;
      }
   }
}
