/*
 * Draws two tinted icons stacked in one Box as row content; Box draws children in order, so the
 * second icon lies over the first.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

class NoteButtonContent(
    val firstStyle: ImageVector,
    val firstColor: Color,
    val secondStyle: ImageVector,
    val secondColor: Color
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        Box {
            TintedIcon(firstStyle, firstColor)
            TintedIcon(secondStyle, secondColor)
        }
    }

}
