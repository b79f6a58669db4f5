/*
 * Holds one public, mutable static ImageVector slot, null until something assigns it.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class BillingThemeIconCache {
    public static ImageVector icon = null;
}
