package app.mail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Height of a MailPanel in dp, moved by drags and settled between [minHeight] and [maxHeight]. */
class MailState(val minHeight: Float, val maxHeight: Float, initialHeight: Float = minHeight) {
    val height: Animatable<Dp, AnimationVector1D> = Animatable(initialHeight.dp, Dp.VectorConverter)
}
