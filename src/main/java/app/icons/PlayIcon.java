package app.icons;

import B0.e_2;
import B0.f_2;
import app.cache.actions.C_2;
import app.cache.actions.h0_2;

public abstract class PlayIcon {
   public static e_2 cachedIcon;

   // Builds the vector on first use and reuses it afterwards.
   public static final e_2 getCachedIcon() {
      e_2 icon = cachedIcon;
      if (icon != null) {
         return icon;
      } else {
         float width = (float)32;
         // Uses a 32-unit canvas, unlike the 24-unit icons; all points fit within it.
         e_2.a builder = new e_2.a("Play", width, (float)32, 32.0F, 32.0F, 0L, 0, false, 224);
         h0_2 fill = new h0_2(C_2.d(4294967295L));
         int defaultFillType = B0.s_2.a;
         // Triangle points right: rounded tip at (28, 16.5), flat side along x = 6 between y 7.792
         // and 25.21.
         f_2 path = I2.a.c(26.158F, 13.191F);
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
         e_2.a.c(builder, path.a, 0, fill, null, 0.0F, 0, 0, 4.0F);
         e_2 built = builder.d();
         cachedIcon = built;
         return built;
      }
   }
}
