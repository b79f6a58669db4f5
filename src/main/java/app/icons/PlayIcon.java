/*
 * Builds a single filled 32-unit shape and stores it in a public static field, handing back the
 * stored vector while that field is non-null. One CompiledPath carries the outline, and its data
 * is added with a fill brush only.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.vector.VectorKt;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class PlayIcon {
   public static ImageVector cachedIcon;

   // Builds the vector on first use and reuses it afterwards.
   public static final ImageVector getCachedIcon() {
      ImageVector icon = cachedIcon;
      if (icon != null) {
         return icon;
      } else {
         float width = (float)32;
         ImageVector.Builder builder = IconBuilders.newBuilder("Play", width, (float)32, 32.0F, 32.0F, 0L, 0, false, 224);
         SolidColor fill = IconBuilders.solidColor(ColorKt.Color(4294967295L));
         int defaultFillType = VectorKt.getDefaultFillType();
         // The start pair 26.158, 13.191 is repeated by the final path.f call, and the first
         // coordinates stay between 6 and 28.
         CompiledPath path = RequestUtils.pointOf(26.158F, 13.191F);
         path.b(26.715F, 13.511F, 27.18F, 13.987F, 27.504F, 14.57F);
         path.b(27.829F, 15.153F, 28.0F, 15.82F, 28.0F, 16.5F);
         path.b(28.0F, 17.18F, 27.829F, 17.847F, 27.504F, 18.43F);
         path.b(27.18F, 19.013F, 26.715F, 19.489F, 26.158F, 19.809F);
         path.f(11.323F, 28.517F);
         path.b(8.934F, 29.921F, 6.0F, 28.096F, 6.0F, 25.21F);
         path.i(7.792F);
         path.b(6.0F, 4.904F, 8.934F, 3.08F, 11.323F, 4.482F);
         path.f(26.158F, 13.191F);
         path.a();
         // A null second brush and a 0.0 width mean that only the fill brush is supplied.
         IconBuilders.addPath(builder, path.a, 0, fill, null, 0.0F, 0, 0, 4.0F);
         ImageVector built = builder.build();
         cachedIcon = built;
         return built;
      }
   }
}
