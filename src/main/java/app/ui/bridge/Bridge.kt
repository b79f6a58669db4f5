package app.ui.bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

/** A short haptic tick for button presses. */
class Haptics(private val feedback: HapticFeedback) {
    fun click() = feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
}

@Composable
fun rememberHaptics(): Haptics {
    val feedback = LocalHapticFeedback.current
    return remember(feedback) { Haptics(feedback) }
}

/** Records the screen [title] with analytics once per entry into composition. */
@Composable
fun showHeaderPlain(title: String) = app.util.TrackScreen(title, null)
