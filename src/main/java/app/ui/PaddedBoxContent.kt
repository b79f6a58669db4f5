/*
 * Draws a 16 dp dot filled with the accent secondary color, taking the slider's state the way
 * slider content does.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.accent.LocalAccentColors

object PaddedBoxContent {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(state: SliderState) {
        // The clip comes before the background, so the rectangular fill is cut to a circle;
        // swapping the order would paint a square.
        val modifier = Modifier.size(16.dp).clip(CircleShape)
        val colors = LocalAccentColors.current

        Box(
            modifier = modifier.background(colors.secondary, RectangleShape)
        )
    }

}
