/*
 * Builds a vertical picker on a LazyColumn that shows an odd number of rows, with the selected row
 * in the middle. A shared itemHeight state starts at 0dp and is handed to the list content. The
 * column's height and padding are derived from it, so both stay zero until that state is updated.
 * Selection and page changes reach the caller through the callbacks passed into the list content.
 */
package app.notes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ads.base.appColors
import app.notes.ui.NumberPickerColors as PickerColors
import app.notes.ui.ShadowDrawer as PickerDividerDrawer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Picker list that shows [showCount] items at a time, with the selected one in the middle.
 */
@Composable
fun <T> showCountedItems(
    items: List<T>,
    showCount: Int,
    content: @Composable (Int) -> Unit,
    modifier: Modifier,
    colors: PickerColors = PickerColors(
        appColors().primary.value.toLong(),
        appColors().secondary.value.toLong(),
        appColors().surface.value.toLong(),
        appColors().outline.value.toLong()
    ),
    state: LazyListState,
    flingBehavior: FlingBehavior,
    onSelect: (Int, T) -> String,
    onPageChange: (Int, T) -> Unit = { _, _ -> }
) {
    // An odd count leaves equal rows above and below the middle one. The bit test rejects even
    // counts with IllegalArgumentException: 4 fails, 5 passes.
    require((showCount and 1) == 1) { "`showCount` must be odd" }

    // Height of one item, measured by the list content
    val itemHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Number of items above and below the middle one
    val halfCount = ((showCount - 1) / 2).coerceAtLeast(1)

    // The height is showCount rows, e.g. 5 rows of 40dp give 200dp. The container color is stored
    // as a Long and turned back into a Color through ULong.
    val pickerModifier = modifier
        .height(itemHeight.value * showCount)
        .background(Color(colors.containerColor.toULong()))
        .drawWithContent(PickerDividerDrawer(itemHeight.value, halfCount, colors) as ContentDrawScope.() -> Unit)
    // Padding of halfCount rows at each end lets the first and last items scroll into the middle
    // slot. With showCount 5 and 40dp rows, that is 80dp per side.
    val contentPadding = PaddingValues(vertical = itemHeight.value * halfCount)

    // The keys leave out itemHeight, so the same content is kept while the height changes.
    val listContent = remember(onSelect, items, onPageChange, density, colors, content) {
        PickerListContent(items, onSelect, onPageChange, density, itemHeight, colors, content, 0)
    }

    LazyColumn(
        modifier = pickerModifier,
        state = state,
        contentPadding = contentPadding,
        flingBehavior = flingBehavior,
        content = listContent
    )
}
