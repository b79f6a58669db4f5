package app.backup2

import androidx.compose.foundation.lazy.LazyListState

// Scrolls the picker list to the given item.
internal suspend fun PickerAttachedCloneCoroutine(
    item: LazyListState,
    nodeId: Int
): Unit = item.scrollToItem(nodeId, 0)
