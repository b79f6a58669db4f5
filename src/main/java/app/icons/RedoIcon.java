package app.icons;

import B0.e_2;
import B0.f_2;
import app.cache.actions.C_2;
import app.cache.actions.h0_2;

public abstract class RedoIcon {
   public static e_2 cachedIcon;

   // Builds the vector on first use and reuses it afterwards.
   public static final e_2 getCachedIcon() {
      e_2 icon = cachedIcon;
      if (icon != null) {
         return icon;
      } else {
         float width = (float)24;
         e_2.a builder = new e_2.a("Redo", width, (float)24, 24.0F, 24.0F, 0L, 0, true, 96);
         h0_2 fill = new h0_2(C_2.b(0));
         h0_2 stroke = new h0_2(C_2.d(4278190080L));
         f_2 path = new f_2();
         // Body: from (21, 9) left to x = 8, a half circle of radius 5 around (8, 14), then right
         // to x = 17.
         path.h(21.0F, 9.0F);
         path.d(8.0F);
         path.b(6.6739F, 9.0F, 5.4022F, 9.5268F, 4.4645F, 10.4645F);
         path.b(3.5268F, 11.4021F, 3.0F, 12.6739F, 3.0F, 14.0F);
         path.b(3.0F, 15.3261F, 3.5268F, 16.5979F, 4.4645F, 17.5355F);
         path.b(5.4022F, 18.4732F, 6.6739F, 19.0F, 8.0F, 19.0F);
         path.d(17.0F);
         // Arrowhead: both arms start at the tip (21, 9) and end 4 units left and 4 up or down.
         path.h(21.0F, 9.0F);
         path.f(17.0F, 5.0F);
         path.h(21.0F, 9.0F);
         path.f(17.0F, 13.0F);
         e_2.a.c(builder, path.a, 0, fill, stroke, 2.0F, 1, 1, 4.0F);
         e_2 built = builder.d();
         cachedIcon = built;
         return built;
      }
   }
}
