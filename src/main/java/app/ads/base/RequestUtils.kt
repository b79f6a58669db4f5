/*
 * Reads the app's provided theme values and Material's color scheme and typography from the
 * current composition. Callers must run inside a composable, and they get the nearest provided
 * value, so a reader recomposes when that value changes.
 */
package app.ads.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import theme.LocalThemeValues
import theme.ThemeValues
import androidx.compose.material3.ColorScheme as Q5_2
import Z.l3_2

object RequestUtils {
    @Composable
    fun currentThemeValues(): ThemeValues {
        return LocalThemeValues.current
    }

    @Composable
    fun currentMaterialValues(): Q5_2 {
        return MaterialTheme.colorScheme
    }

    @Composable
    fun currentTypography(): Typography {
        return MaterialTheme.typography
    }

}
