/*
 * Shows a modal bottom sheet for choosing an ImageState category and defines the round chip drawn
 * for each choice. ColorPicker draws nothing while the ToggleState is hidden. When the toggle is
 * visible it builds the chip order and a local selection, passes both to CategorySheetContent, and
 * dismisses through the ToggleState when the sheet is closed.
 */
package app.backup2

import app.ui.dismiss
import app.ui.isVisible
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.ImageState
import app.mail.ToggleState
import app.ui.accent.OptionalAccentSurface as AccentChip
import app.ui.accent.LocalAccentColors
import app.util.TrackScreen

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColorPicker(
        state: ToggleState,
        currentCategory: ImageState,
        onColorSelected: (ImageState) -> Unit,
) {
    // Returning early drops the remembered values below from composition, so each time the sheet
    // reopens they are rebuilt from the category current at that moment.
    if (!state.isVisible()) {
        return
    }

    // Current radio selection in this sheet instance
    val selectedState = remember { mutableStateOf(currentCategory) }
    // All categories, with the current one moved to the front
    val categories = remember {
        ImageState.entries.toMutableList().apply {
            // indexOf finds the category because entries holds every enum value; for example,
            // entries [A, B, C] with current C become [C, A, B].
            add(0, removeAt(indexOf(currentCategory)))
        }
    }
    val contentColor = LocalAccentColors.current.onSurface
    val containerColor = LocalAccentColors.current.surface
    ModalBottomSheet(
            onDismissRequest = state::dismiss,
            containerColor = containerColor,
            contentColor = contentColor,
    ) {
        CategorySheetContent(categories, onColorSelected, selectedState)
    }
    // Screen tracking is reached only while the sheet is visible, because of the early return
    // above.
    TrackScreen("note_color", null)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CategoryChip(
        selected: Boolean,
        category: ImageState,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
) {
    val isNone = category == ImageState.NONE
    AccentChip(category, false) {
        // Selected chips and the NONE chip get a 2dp ring in the current content colour, so NONE
        // is outlined even when it is not selected.
        Surface(
                selected = selected,
                onClick = onClick,
                modifier = modifier.size(40.dp),
                shape = CircleShape,
                border = if (selected || isNone) BorderStroke(2.dp, LocalContentColor.current) else null,
        ) {}
    }
}
