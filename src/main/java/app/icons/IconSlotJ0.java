/*
 * Holds one ImageVector in a public static field that starts null.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconSlotJ0 {

    public static ImageVector vector;

}
