package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class CrossIcon {
   public static ImageVector cachedIcon;

   // The same icon under the names the settings drawer (get()) and the recording sheet (cached) read.
   public static final ImageVector cached = getCachedIcon();

   public static ImageVector get() {
      return getCachedIcon();
   }

   // Builds the vector on first use and reuses it afterwards.
   public static final ImageVector getCachedIcon() {
      ImageVector icon = cachedIcon;
      if (icon != null) {
         return icon;
      } else {
         float width = (float)24;
         ImageVector.Builder builder = IconBuilders.newBuilder("Cross", width, (float)24, 24.0F, 24.0F, 0L, 0, false, 224);
         SolidColor fill = IconBuilders.solidColor(ColorKt.Color(0));
         SolidColor stroke = IconBuilders.solidColor(ColorKt.Color(4286940549L));
         // Two diagonals between 7.7144 and 16.2858 on each axis, centred at 12 since 7.7144 +
         // 16.2858 = 24.
         CompiledPath path = RequestUtils.rectOf(7.7144F, 16.2858F, 16.2858F, 7.7144F);
         path.h(7.7144F, 7.7144F);
         path.f(16.2858F, 16.2858F);
         // Stroke only, width 2; the path is not closed.
         IconBuilders.addPath(builder, path.a, 0, fill, stroke, 2.0F, 1, 0, 4.0F);
         ImageVector built = builder.build();
         cachedIcon = built;
         return built;
      }
   }
}
