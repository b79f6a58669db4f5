/*
 * Sets the panel height to f dp at once, without animation, clamped to the state's minimum and
 * maximum heights.
 */
package app.mail

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.AnimateScrollStepAlt(
    state: MailState,
    f: Float,
) {
    val scroll = state.height
    val size = state.minHeight
    val current = state.maxHeight
    scroll.snapTo(
        Dp(f.coerceIn(size, current))
    )
}
