/*
 * Only a public static ImageVector field, null until first assigned.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconSlotH {
   public static ImageVector icon;
}
