package app.ui.theme

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * The paywall draws its header image under the status bar: the bars get light icons while it is
 * shown, and the previous look comes back when it goes.
 */
@Composable
fun SystemBarsStyle() {
    val view = LocalView.current
    DisposableEffect(view) {
        val window = (view.context as? Activity)?.window
        val controller = window?.let { WindowCompat.getInsetsController(it, view) }
        val lightStatusBars = controller?.isAppearanceLightStatusBars
        controller?.isAppearanceLightStatusBars = false
        onDispose {
            if (lightStatusBars != null) controller.isAppearanceLightStatusBars = lightStatusBars
        }
    }
}

/** The Material colour scheme of the current theme (the paywall's header and crown colours). */
@Composable
@ReadOnlyComposable
fun themeColors(): ColorScheme = MaterialTheme.colorScheme
