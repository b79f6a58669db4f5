/*
 * Abstract static holder for a second process-wide mutable ImageVector, sharedProvider.
 */
package app.di;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class SharedProviderHolder {
    public static ImageVector sharedProvider;
}
