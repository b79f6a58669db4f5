/*
 * Builds a 32-unit outlined icon from three separate paths and stores it in a public static field,
 * returning the stored vector while that field is non-null. The paths are added to the builder in
 * the order frame, capsule, stand, and the builder keeps that order. Each path gets its own
 * transparent fill, its own SolidColor for the second brush with the same colour value, a width of
 * 2.0 and the ints 1 and 1.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class RecordIcon {
   public static ImageVector cachedIcon;

   // Builds the vector on first use and reuses it afterwards.
   public static final ImageVector getCachedIcon() {
      ImageVector icon = cachedIcon;
      if (icon != null) {
         return icon;
      } else {
         float width = (float)32;
         ImageVector.Builder builder = IconBuilders.newBuilder("Record", width, (float)32, 32.0F, 32.0F, 0L, 0, false, 224);
         SolidColor frameFill = IconBuilders.solidColor(ColorKt.Color(0));
         SolidColor frameStroke = IconBuilders.solidColor(ColorKt.Color(4281545523L));
         // Frame coordinates run from 4 to 28, so the frame sits inside the 32-unit viewport with
         // a 4-unit margin on every side.
         CompiledPath frame = RequestUtils.pointOf(5.7571F, 5.7571F);
         frame.b(4.0F, 7.5141F, 4.0F, 10.3436F, 4.0F, 16.0F);
         frame.b(4.0F, 21.6577F, 4.0F, 24.4859F, 5.7571F, 26.2429F);
         frame.b(7.5141F, 28.0F, 10.3436F, 28.0F, 16.0F, 28.0F);
         frame.b(21.6577F, 28.0F, 24.4859F, 28.0F, 26.2429F, 26.2429F);
         frame.b(28.0F, 24.4859F, 28.0F, 21.6564F, 28.0F, 16.0F);
         frame.b(28.0F, 10.3423F, 28.0F, 7.5141F, 26.2429F, 5.7571F);
         frame.b(24.4859F, 4.0F, 21.6564F, 4.0F, 16.0F, 4.0F);
         frame.b(10.3423F, 4.0F, 7.5141F, 4.0F, 5.7571F, 5.7571F);
         frame.a();
         IconBuilders.addPath(builder, frame.a, 0, frameFill, frameStroke, 2.0F, 1, 1, 4.0F);
         SolidColor capsuleFill = IconBuilders.solidColor(ColorKt.Color(0));
         SolidColor capsuleStroke = IconBuilders.solidColor(ColorKt.Color(4281545523L));
         // The capsule spans 13.8574 to 18.1431 across and 10 to 17.8571 down. It is centred on
         // the frame's middle: (13.8574 + 18.1431) / 2 ≈ 16.0003.
         CompiledPath capsule = RequestUtils.pointOf(18.1431F, 12.1429F);
         capsule.b(18.1431F, 10.9594F, 17.1837F, 10.0F, 16.0003F, 10.0F);
         capsule.b(14.8168F, 10.0F, 13.8574F, 10.9594F, 13.8574F, 12.1429F);
         capsule.i(15.7143F);
         capsule.b(13.8574F, 16.8978F, 14.8168F, 17.8571F, 16.0003F, 17.8571F);
         capsule.b(17.1837F, 17.8571F, 18.1431F, 16.8978F, 18.1431F, 15.7143F);
         capsule.i(12.1429F);
         capsule.a();
         IconBuilders.addPath(builder, capsule.a, 0, capsuleFill, capsuleStroke, 2.0F, 1, 1, 4.0F);
         SolidColor standFill = IconBuilders.solidColor(ColorKt.Color(0));
         SolidColor standStroke = IconBuilders.solidColor(ColorKt.Color(4281545523L));
         // The stand runs from 21, 15.7141 through 16, 20.7141 to 11, 15.7141, so both ends and
         // the middle lie 5 units from 16, 15.7141.
         CompiledPath stand = RequestUtils.pointOf(21.0F, 15.7141F);
         stand.b(21.0F, 16.3707F, 20.8707F, 17.0209F, 20.6194F, 17.6275F);
         stand.b(20.3681F, 18.2342F, 19.9998F, 18.7854F, 19.5355F, 19.2496F);
         stand.b(19.0712F, 19.7139F, 18.52F, 20.0822F, 17.9134F, 20.3335F);
         stand.b(17.3068F, 20.5848F, 16.6566F, 20.7141F, 16.0F, 20.7141F);
         stand.h(16.0F, 20.7141F);
         stand.b(15.3434F, 20.7141F, 14.6932F, 20.5848F, 14.0866F, 20.3335F);
         stand.b(13.48F, 20.0822F, 12.9288F, 19.7139F, 12.4645F, 19.2496F);
         stand.b(12.0002F, 18.7854F, 11.6319F, 18.2342F, 11.3806F, 17.6275F);
         stand.b(11.1293F, 17.0209F, 11.0F, 16.3707F, 11.0F, 15.7141F);
         stand.h(16.0F, 20.7141F);
         // The stand ends here with no path.a() call, unlike the frame and the capsule.
         stand.i(22.857F);
         IconBuilders.addPath(builder, stand.a, 0, standFill, standStroke, 2.0F, 1, 1, 4.0F);
         ImageVector built = builder.build();
         cachedIcon = built;
         return built;
      }
   }
}
