package app.backup2

import androidx.compose.foundation.lazy.LazyListState

/** The wheel's selected row: the first fully visible one. */
fun selectedIndex(state: LazyListState): Int {
    val first = state.layoutInfo.visibleItemsInfo.firstOrNull() ?: return state.firstVisibleItemIndex
    return if (state.firstVisibleItemScrollOffset > first.size / 2) state.firstVisibleItemIndex + 1 else state.firstVisibleItemIndex
}

/** The photo picker's launcher. */
typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest>
