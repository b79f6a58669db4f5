/*
 * Draws the cached pin icon in a colour chosen by the caller.
 */
package app.notes.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.icons.PinIcon

/**
 * Renders the pin icon in the given tint.
 */
internal class VoiceNoteTintContent(
    private val tint: Color
) {
    /**
     * No modifier is passed, so Icon uses its default size.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // getCachedIcon supplies the vector; the tint recolours it.
        Icon(
            imageVector = PinIcon.getCachedIcon(),
            contentDescription = null,
            tint = tint
        )
    }
}
