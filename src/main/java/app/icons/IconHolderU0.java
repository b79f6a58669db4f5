/*
 * Holds one ImageVector in a public static field that starts out null.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolderU0 {
    public static ImageVector icon = null;
}
