package app.design

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.ui.accent.ColorScheme
import app.ui.accent.LocalAccentColors

/**
 * The app's theme values in composition: the accent colour scheme and the app's text styles.
 */
object AppTheme {
    val colors: ColorScheme
        @Composable @ReadOnlyComposable get() = LocalAccentColors.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = AppTypography(
            headline = MaterialTheme.typography.headlineSmall,
            body = MaterialTheme.typography.bodyMedium,
        )
}

/** The two text styles screens read: headline (titles) and body (running text). */
class AppTypography(val headline: TextStyle, val body: TextStyle)
