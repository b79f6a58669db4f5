package app.icons;

import B0.e_2;
import B0.f_2;
import app.cache.actions.C_2;
import app.cache.actions.h0_2;

public abstract class CrossIcon {
   public static e_2 cachedIcon;

   // Builds the vector on first use and reuses it afterwards.
   public static final e_2 getCachedIcon() {
      e_2 icon = cachedIcon;
      if (icon != null) {
         return icon;
      } else {
         float width = (float)24;
         e_2.a builder = new e_2.a("Cross", width, (float)24, 24.0F, 24.0F, 0L, 0, false, 224);
         h0_2 fill = new h0_2(C_2.b(0));
         h0_2 stroke = new h0_2(C_2.d(4286940549L));
         // Two diagonals between 7.7144 and 16.2858 on each axis, centred at 12 since 7.7144 +
         // 16.2858 = 24.
         f_2 path = I2.a.d(7.7144F, 16.2858F, 16.2858F, 7.7144F);
         path.h(7.7144F, 7.7144F);
         path.f(16.2858F, 16.2858F);
         // Stroke only, width 2; the path is not closed.
         e_2.a.c(builder, path.a, 0, fill, stroke, 2.0F, 1, 0, 4.0F);
         e_2 built = builder.d();
         cachedIcon = built;
         return built;
      }
   }
}
