/*
 * Draws a Material 3 switch in the app's color scheme inside a box of fixed 32dp height. The
 * caller owns the checked state and gets each toggle through onCheckedChange.
 */
package app.notes.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.base.appColors

/**
 * Switch in the app's colors, inside a 32dp high box.
 */
@Composable
fun showCardSurface(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    thumbContent: (@Composable () -> Unit)? = null,
    enabled: Boolean = true
) {
    // The box sets only the height. The width comes from the switch and the caller's modifier.
    Box(modifier = modifier.height(32.dp)) {
        // SwitchColors takes its colors by position, checked then unchecked, then the same for
        // disabled. Here the last eight values repeat the first eight, so a disabled switch gets
        // the same colors as an enabled one.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            thumbContent = thumbContent,
            enabled = enabled,
            colors = SwitchColors(
                appColors().onPrimary,
                appColors().primary,
                appColors().primary,
                appColors().onPrimary,
                appColors().outline,
                appColors().surfaceVariant,
                appColors().outline,
                appColors().surfaceContainer,
                appColors().onPrimary,
                appColors().primary,
                appColors().primary,
                appColors().onPrimary,
                appColors().outline,
                appColors().surfaceVariant,
                appColors().outline,
                appColors().surfaceContainer
            )
        )
    }
}
