/*
 * Builds a filled 24-unit magnifier-like icon and stores it in a public static field, returning
 * the stored vector while that field is non-null. One CompiledPath holds two runs of calls split
 * by path.a(), and the pair is added together with one fill brush and no second brush.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.util.RequestUtils;
import app.compiled.CompiledPath;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class SearchIcon {
   public static ImageVector cachedIcon;

   // Builds the vector on first use and reuses it afterwards.
   public static final ImageVector getCachedIcon() {
      ImageVector icon = cachedIcon;
      if (icon != null) {
         return icon;
      } else {
         float width = (float)24;
         ImageVector.Builder builder = IconBuilders.newBuilder("Search", width, (float)24, 24.0F, 24.0F, 0L, 0, false, 224);
         SolidColor fill = IconBuilders.solidColor(ColorKt.Color(4278190080L));
         // The first run's curves span 3 to 18.1546 around a centre of (3 + 18.1546) / 2 =
         // 10.5773. Its other points then reach out to about 21.
         CompiledPath path = RequestUtils.rectOf(20.7241F, 19.1932F, 16.6436F, 15.1127F);
         path.b(17.626F, 13.8049F, 18.1564F, 12.213F, 18.1546F, 10.5773F);
         path.b(18.1546F, 6.3992F, 14.7554F, 3.0F, 10.5773F, 3.0F);
         path.b(6.3992F, 3.0F, 3.0F, 6.3992F, 3.0F, 10.5773F);
         path.b(3.0F, 14.7554F, 6.3992F, 18.1546F, 10.5773F, 18.1546F);
         path.b(12.213F, 18.1564F, 13.8049F, 17.626F, 15.1127F, 16.6436F);
         path.f(19.1932F, 20.7241F);
         path.b(19.3998F, 20.9088F, 19.6692F, 21.0073F, 19.9461F, 20.9996F);
         path.b(20.2231F, 20.9918F, 20.4865F, 20.8783F, 20.6824F, 20.6824F);
         path.b(20.8783F, 20.4865F, 20.9918F, 20.2231F, 20.9996F, 19.9461F);
         path.b(21.0073F, 19.6692F, 20.9088F, 19.3998F, 20.7241F, 19.1932F);
         path.a();
         // The second run shares the centre 10.5773 but stays within roughly 5 to 16.1, so it lies
         // wholly inside the first.
         path.h(5.1649F, 10.5773F);
         path.b(5.1649F, 9.5068F, 5.4824F, 8.4604F, 6.0771F, 7.5703F);
         path.b(6.6718F, 6.6803F, 7.5171F, 5.9866F, 8.5061F, 5.5769F);
         path.b(9.495F, 5.1673F, 10.5833F, 5.0601F, 11.6332F, 5.2689F);
         path.b(12.6831F, 5.4778F, 13.6475F, 5.9932F, 14.4044F, 6.7502F);
         path.b(15.1613F, 7.5071F, 15.6768F, 8.4715F, 15.8856F, 9.5214F);
         path.b(16.0945F, 10.5713F, 15.9873F, 11.6595F, 15.5776F, 12.6485F);
         path.b(15.168F, 13.6375F, 14.4743F, 14.4828F, 13.5842F, 15.0775F);
         path.b(12.6942F, 15.6722F, 11.6477F, 15.9896F, 10.5773F, 15.9896F);
         path.b(9.1424F, 15.9879F, 7.7667F, 15.4171F, 6.7521F, 14.4025F);
         path.b(5.7374F, 13.3878F, 5.1667F, 12.0122F, 5.1649F, 10.5773F);
         path.a();
         // Fill type is 0 here, while Checkbox passes 1 for its inner contour.
         IconBuilders.addPath(builder, path.a, 0, fill, null, 0.0F, 0, 0, 4.0F);
         ImageVector built = builder.build();
         cachedIcon = built;
         return built;
      }
   }
}
