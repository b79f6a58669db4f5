/*
 * Builds a filled 24-unit pin-shaped icon and stores it in a public static field, returning the
 * stored vector while that field is non-null. The builder opens a group, one CompiledPath is
 * filled in and added inside it, and then the group is closed before build. A path added between
 * addGroup and clearGroup becomes a child of that group rather than of the root.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.vector.VectorKt;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class PinIcon {
   public static ImageVector cachedIcon;

   // Builds the vector on first use and reuses it afterwards.
   public static final ImageVector getCachedIcon() {
      ImageVector icon = cachedIcon;
      if (icon != null) {
         return icon;
      } else {
         float width = (float)24;
         ImageVector.Builder builder = IconBuilders.newBuilder("Pinned", width, (float)24, 24.0F, 24.0F, 0L, 0, true, 96);
         int defaultFillType = VectorKt.getDefaultFillType();
         // Group without any transform; closed again after the path is added.
         builder.addGroup("", 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, CollectionsKt.emptyList());
         SolidColor fill = IconBuilders.solidColor(ColorKt.Color(4278190080L));
         // The starting pair 16.735, 2.835 appears again in the last path.f call, just before
         // path.a().
         CompiledPath path = RequestUtils.pointOf(16.735F, 2.835F);
         path.b(16.3945F, 2.4944F, 15.9426F, 2.288F, 15.4622F, 2.2538F);
         path.b(14.9818F, 2.2197F, 14.5052F, 2.36F, 14.12F, 2.649F);
         path.f(11.207F, 4.834F);
         path.b(9.9969F, 5.7418F, 8.5775F, 6.3299F, 7.08F, 6.544F);
         path.f(4.903F, 6.854F);
         path.b(4.173F, 6.959F, 3.638F, 7.745F, 3.99F, 8.516F);
         path.b(4.321F, 9.239F, 5.375F, 11.145F, 8.35F, 14.236F);
         // The pairs 8.35, 14.236 → 4.172, 18.414 and 5.586, 19.828 → 9.764, 15.65 each change
         // both coordinates by 4.178. The two legs are offset by 1.414 on each axis, which puts
         // them 1.414 × √2 ≈ 2 units apart.
         path.f(4.172F, 18.414F);
         path.b(4.0765F, 18.5063F, 4.0003F, 18.6166F, 3.9479F, 18.7386F);
         path.b(3.8955F, 18.8606F, 3.8679F, 18.9918F, 3.8667F, 19.1246F);
         path.b(3.8656F, 19.2574F, 3.8909F, 19.3891F, 3.9412F, 19.512F);
         path.b(3.9915F, 19.6349F, 4.0657F, 19.7465F, 4.1596F, 19.8404F);
         path.b(4.2535F, 19.9343F, 4.3651F, 20.0086F, 4.488F, 20.0588F);
         path.b(4.6109F, 20.1091F, 4.7426F, 20.1344F, 4.8754F, 20.1333F);
         path.b(5.0082F, 20.1321F, 5.1394F, 20.1045F, 5.2614F, 20.0521F);
         path.b(5.3834F, 19.9997F, 5.4937F, 19.9235F, 5.586F, 19.828F);
         path.f(9.764F, 15.65F);
         path.b(12.855F, 18.625F, 14.761F, 19.679F, 15.484F, 20.01F);
         path.b(16.254F, 20.362F, 17.041F, 19.827F, 17.145F, 19.097F);
         path.f(17.456F, 16.92F);
         path.b(17.6701F, 15.4225F, 18.2582F, 14.0031F, 19.166F, 12.793F);
         path.f(21.35F, 9.88F);
         path.b(21.639F, 9.4948F, 21.7794F, 9.0182F, 21.7452F, 8.5378F);
         path.b(21.711F, 8.0574F, 21.5046F, 7.6055F, 21.164F, 7.265F);
         path.f(16.735F, 2.835F);
         path.a();
         IconBuilders.addPath(builder, path.a, 0, fill, null, 0.0F, 0, 0, 4.0F);
         // clearGroup returns the builder from the group to the root, so build() runs with the
         // group already closed.
         builder.clearGroup();
         return cachedIcon = builder.build();
      }
   }
}
