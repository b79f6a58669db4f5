package app.backup2

import androidx.compose.foundation.lazy.LazyListState

/** The wheel's selected row: the first fully visible one. */
fun selectedIndex(state: LazyListState): Int {
    val first = state.layoutInfo.visibleItemsInfo.firstOrNull() ?: return state.firstVisibleItemIndex
    return if (state.firstVisibleItemScrollOffset > first.size / 2) state.firstVisibleItemIndex + 1 else state.firstVisibleItemIndex
}

/** An activity-result launcher whose input type the action knows (photo picker, camera). */
typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>

/**
 * The counted picker list with its colours and page-change callback left to their defaults (the
 * date wheels pass null for both).
 */
@androidx.compose.runtime.Composable
fun <T> showCountedItems(
    items: List<T>,
    showCount: Int,
    content: @androidx.compose.runtime.Composable (Int) -> Unit,
    modifier: androidx.compose.ui.Modifier,
    colors: Nothing?,
    state: LazyListState,
    flingBehavior: androidx.compose.foundation.gestures.FlingBehavior,
    onSelect: (Int, T) -> String,
    onPageChange: Nothing?,
) = app.notes.ui.showCountedItems(items, showCount, content, modifier, state = state, flingBehavior = flingBehavior, onSelect = onSelect)

/** An item a picker reports to its callback (ClickAction kind 11). */
typealias PickerItem = Any
