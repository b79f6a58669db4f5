package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.vector.PathBuilder;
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
         ImageVector.Builder builder = IconBuilders.newBuilder("Delete", width, (float)32, 32.0F, 32.0F, 0L, 0, false, 224);
         SolidColor fill = IconBuilders.solidColor(ColorKt.Color(0));
         SolidColor stroke = IconBuilders.solidColor(ColorKt.Color(4278190080L));
         // Bin body from x 26 to 6, top at y 7.3333, bottom at 29.3333; mirrored about x = 16 (26
         // + 6 = 32).
         PathBuilder path = RequestUtils.rectOf(26.0F, 7.3333F, 25.1733F, 20.7F);
         path.curveTo(24.9627F, 24.1146F, 24.8573F, 25.8226F, 24.0F, 27.0506F);
         path.curveTo(23.5768F, 27.6575F, 23.0319F, 28.1697F, 22.4F, 28.5546F);
         path.curveTo(21.124F, 29.3333F, 19.4133F, 29.3333F, 15.992F, 29.3333F);
         path.curveTo(12.5653F, 29.3333F, 10.852F, 29.3333F, 9.5733F, 28.5533F);
         path.curveTo(8.9412F, 28.1676F, 8.3963F, 27.6545F, 7.9733F, 27.0466F);
         path.curveTo(7.1173F, 25.8173F, 7.0133F, 24.1066F, 6.808F, 20.6866F);
         path.lineTo(6.0F, 7.3333F);
         // Lid line spans x 4 to 28, two units past the body on each side.
         path.moveTo(4.0F, 7.3333F);
         path.horizontalLineTo(28.0F);
         // Handle arch from x 21.408 to 10.7373, rising to about y 2.67.
         path.moveTo(21.408F, 7.3333F);
         path.lineTo(20.4973F, 5.456F);
         path.curveTo(19.8933F, 4.208F, 19.5907F, 3.5853F, 19.0693F, 3.196F);
         path.curveTo(18.9535F, 3.1097F, 18.8309F, 3.033F, 18.7027F, 2.9666F);
         path.curveTo(18.1253F, 2.6666F, 17.432F, 2.6666F, 16.0467F, 2.6666F);
         path.curveTo(14.6253F, 2.6666F, 13.9147F, 2.6666F, 13.3267F, 2.9786F);
         path.curveTo(13.1967F, 3.0482F, 13.0727F, 3.1285F, 12.956F, 3.2186F);
         path.curveTo(12.4293F, 3.6226F, 12.1347F, 4.2693F, 11.5453F, 5.5613F);
         path.lineTo(10.7373F, 7.3333F);
         // Two slots at x 12.6667 and 19.3333, also symmetric about 16, each running from y 22 to
         // 14.
         path.moveTo(12.6667F, 22.0F);
         path.verticalLineTo(14.0F);
         path.moveTo(19.3333F, 22.0F);
         path.verticalLineTo(14.0F);
         IconBuilders.addPath(builder, path.getNodes(), 0, fill, stroke, 2.0F, 1, 1, 4.0F);
         ImageVector built = builder.build();
         cachedIcon = built;
         return built;
      }
   }
}
