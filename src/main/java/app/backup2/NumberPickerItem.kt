/*
 * Turns an Int into a start-padded label for a lazy picker row, wired to a remembered
 * PickerItemAction in mode 0 whose coroutine scrolls picker to index; no text alignment is passed
 * to ActionLabel.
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

// Number picker item: clicking the label scrolls the picker to this item.
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.NumberPickerItem(
    scope: CoroutineScope,
    picker: LazyListState,
    index: Int,
    value: Int
) {
    val s = value.toString()
    val onClick = remember(scope, picker, index) {
        PickerItemAction(scope, picker, index, 0)
    } as () -> Unit
    ActionLabel(s, onClick, labelModifier = Modifier.padding(start = 20.dp))
}
