/*
 * A single public static ImageVector slot, null until some caller assigns it.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class AdditionalIconHolder  {
    public static ImageVector icon;
}
