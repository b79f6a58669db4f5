package app.backup2

import androidx.compose.foundation.lazy.LazyListState

/** The wheel's selected row: the first fully visible one. */
fun selectedIndex(state: LazyListState): Int {
    val first = state.layoutInfo.visibleItemsInfo.firstOrNull() ?: return state.firstVisibleItemIndex
    return if (state.firstVisibleItemScrollOffset > first.size / 2) state.firstVisibleItemIndex + 1 else state.firstVisibleItemIndex
}

/** An activity-result launcher whose input type the action knows (photo picker, camera). */
typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
