package app.backup2

import androidx.compose.foundation.lazy.LazyListState

// Scrolls the picker list to the given item.
internal suspend fun PickerDetachCloneCoroutine(
    picker: LazyListState,
    nodeId: Int
): Unit = picker.scrollToItem(nodeId, 0)
