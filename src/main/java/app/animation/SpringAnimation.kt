/*
 * Snaps the spring state's position to the container center, springs it back to zero, then clears
 * its offset state.
 */
package app.animation

import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset

internal suspend fun springAnimation(
    state: SpringState,
    containerCenter: Offset,
) {
    state.animatable.run {
        snapTo(containerCenter)
        animateTo(Offset.Zero, spring(stiffness = 400f, visibilityThreshold = Offset(0.5f, 0.5f)))
    }
    state.offsetState.value = null
}
