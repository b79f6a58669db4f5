/*
 * Draws a slider track as a full-width progress bar whose filled part is the slider's value, in
 * the accent primary color, over an outline-colored remainder.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.ui.accent.LocalAccentColors

object SliderSection {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(sliderState: SliderState) {
        val accent = LocalAccentColors.current
        val activeColor = accent.primary
        val inactiveColor = accent.outline
        val modifier = Modifier.fillMaxWidth()

        // Progress is read through a lambda, so the bar follows the slider on redraw; 0.3 fills
        // 30% of the width, with flat ends, no gap between the two parts and no stop dot.
        LinearProgressIndicator(
            progress = { sliderState.value },
            modifier = modifier,
            color = activeColor,
            trackColor = inactiveColor,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )
    }

}
