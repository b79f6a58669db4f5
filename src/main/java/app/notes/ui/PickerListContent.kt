package app.notes.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * The rows of a picker wheel: each row shows its item's label, measures its height into
 * [itemHeight], and lays [content] (given the row's index) over the label.
 */
internal class PickerListContent<T>(
    private val items: List<T>,
    private val label: (Int, T) -> String,
    private val onPageChange: (Int, T) -> Unit,
    private val density: Density,
    private val itemHeight: MutableState<Dp>,
    private val colors: NumberPickerColors,
    private val content: @Composable (Int) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            LazyNoteItem(items, density, itemHeight, colors) { _, rowIndex, item ->
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    @Suppress("UNCHECKED_CAST")
                    Text(text = label(rowIndex, item as T), textAlign = TextAlign.Center)
                    // The row's own content (a click target) covers the whole row.
                    Box(Modifier.matchParentSize(), propagateMinConstraints = true) { content(rowIndex) }
                }
            }.invoke(this, index, currentComposer, 0)
        }
    }
}
