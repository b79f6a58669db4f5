/*
 * Shows a horizontally scrollable row of color swatches on a rounded surface in the accent colors.
 * A swatch counts as selected when its color equals the current value of selectedState. Each
 * swatch gets a click action built from onItemClick, itemState and its color, and that action is
 * remembered so recomposition reuses it until one of the three changes.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent
import app.ui.accent.LocalAccentColors

class AnimatedItemList(
    val items: List<Color>,
    val onItemClick: ExecutionMode,
    val itemState: NoteContent,
    val selectedState: State<Color>
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp)
        val colors = LocalAccentColors.current

        // Modifier order matters: the 32 by 16 dp padding sits outside the background, the 4 dp
        // padding inside it, and scrolling works on the padded content; swatches are 8 dp apart
        // and gather at the end when they fit.
        Row(
            modifier = modifier
                .background(colors.surface, RoundedCornerShape(10.dp))
                .padding(4.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            items.forEach { item: Color ->
                val color = item
                val selected = selectedState.value == color

                ColorIndicator(
                    color,
                    selected,
                    null,
                    remember(onItemClick, itemState, color) {
                        // Color.value is the packed ULong form of the color, and toLong keeps its
                        // bits, so distinct colors give distinct numbers.
                        BackgroundRefreshAction(onItemClick, itemState, color.value.toLong()) as () -> Unit
                    }
                )
            }
        }
    }

}
