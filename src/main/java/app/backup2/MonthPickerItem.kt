/*
 * Builds a right-aligned, end-padded month label for a lazy picker row; its click is a
 * PickerItemAction in mode 1 that launches a coroutine in scope to scroll picker to index.
 */
package app.backup2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

// Month picker item: clicking the label scrolls the picker to this item.
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.MonthPickerItem(
    scope: CoroutineScope,
    picker: LazyListState,
    index: Int,
    month: String
) {
    val modifier = Modifier.padding(end = 20.dp)
    // Keyed on scope, picker and index, so recomposition reuses one action until any of them
    // changes.
    val onClick = remember(scope, picker, index) {
        PickerItemAction(scope, picker, index, 1)
    } as () -> Unit
    ActionLabel(month, onClick, androidx.compose.ui.text.style.TextAlign.End, modifier)
}
