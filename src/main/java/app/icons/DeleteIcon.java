/*
 * Builds a 32-unit outlined icon and stores it in a public static field that later calls read
 * back. Its whole shape goes into one CompiledPath, which is added with a transparent fill brush,
 * a second brush and a width of 2.0.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class DeleteIcon {
   public static ImageVector cachedIcon;

   // Builds the vector on first use and reuses it afterwards.
   public static final ImageVector getCachedIcon() {
      ImageVector icon = cachedIcon;
      if (icon != null) {
         return icon;
      } else {
         float width = (float)32;
         // Size and viewport are both 32, so one path unit equals one unit of the icon's default
         // size.
         ImageVector.Builder builder = IconBuilders.newBuilder("Delete", width, (float)32, 32.0F, 32.0F, 0L, 0, false, 224);
         // Color(0) is fully transparent, so the fill brush adds nothing visible and the look
         // comes from the second brush.
         SolidColor fill = IconBuilders.solidColor(ColorKt.Color(0));
         SolidColor stroke = IconBuilders.solidColor(ColorKt.Color(4278190080L));
         CompiledPath path = RequestUtils.rectOf(26.0F, 7.3333F, 25.1733F, 20.7F);
         path.b(24.9627F, 24.1146F, 24.8573F, 25.8226F, 24.0F, 27.0506F);
         path.b(23.5768F, 27.6575F, 23.0319F, 28.1697F, 22.4F, 28.5546F);
         path.b(21.124F, 29.3333F, 19.4133F, 29.3333F, 15.992F, 29.3333F);
         path.b(12.5653F, 29.3333F, 10.852F, 29.3333F, 9.5733F, 28.5533F);
         path.b(8.9412F, 28.1676F, 8.3963F, 27.6545F, 7.9733F, 27.0466F);
         path.b(7.1173F, 25.8173F, 7.0133F, 24.1066F, 6.808F, 20.6866F);
         path.f(6.0F, 7.3333F);
         path.h(4.0F, 7.3333F);
         path.d(28.0F);
         path.h(21.408F, 7.3333F);
         path.f(20.4973F, 5.456F);
         path.b(19.8933F, 4.208F, 19.5907F, 3.5853F, 19.0693F, 3.196F);
         path.b(18.9535F, 3.1097F, 18.8309F, 3.033F, 18.7027F, 2.9666F);
         path.b(18.1253F, 2.6666F, 17.432F, 2.6666F, 16.0467F, 2.6666F);
         path.b(14.6253F, 2.6666F, 13.9147F, 2.6666F, 13.3267F, 2.9786F);
         path.b(13.1967F, 3.0482F, 13.0727F, 3.1285F, 12.956F, 3.2186F);
         path.b(12.4293F, 3.6226F, 12.1347F, 4.2693F, 11.5453F, 5.5613F);
         path.f(10.7373F, 7.3333F);
         // The last two path.h points sit symmetric about 16, the middle of the 32-unit viewport:
         // 16 − 12.6667 = 3.3333 = 19.3333 − 16.
         path.h(12.6667F, 22.0F);
         path.i(14.0F);
         path.h(19.3333F, 22.0F);
         path.i(14.0F);
         // The two ints after the 2.0 width are 1 and 1, as in the other outlined icons, while the
         // filled icons pass 0 and 0 with a null brush.
         IconBuilders.addPath(builder, path.a, 0, fill, stroke, 2.0F, 1, 1, 4.0F);
         ImageVector built = builder.build();
         cachedIcon = built;
         return built;
      }
   }
}
