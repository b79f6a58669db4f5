/*
 * Animates the panel height to f dp, clamped between the state's minimum and maximum heights.
 */
package app.mail

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.AnimateScrollStep(
    s: MailState,
    f: Float,
) {
    val current = s.maxHeight
    s.height.animateTo(
        Dp(f.coerceIn(s.minHeight, current))
    )
}
