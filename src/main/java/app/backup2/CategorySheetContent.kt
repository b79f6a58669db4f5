/*
 * Renders the category picker body: a bold title, then one chip for each entry of categories, in a
 * row that scrolls sideways when the chips are wider than the sheet. The selection lives in the
 * caller's MutableState, so the chip drawn as selected is whichever item equals
 * selectedState.value at recomposition. A tap writes that state first and then reports the item
 * through onColorSelected. Chips appear in the order of the given list, so the caller decides
 * which one comes first.
 */
package app.backup2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ImageState
import app.ui.accent.LocalAccentColors

/** Body of the category bottom sheet: a title and a horizontally scrolling row of chips. */
@Composable
fun CategorySheetContent(
        categories: List<ImageState>,
        onColorSelected: (ImageState) -> Unit,
        selectedState: MutableState<ImageState>
) {
        Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
        ) {
                Text(
                        text = stringResource(2131820671),
                        color = LocalAccentColors.current.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                )
                // fillMaxWidth gives the row a fixed viewport and horizontalScroll lets the chips
                // run past it, 12dp apart and aligned to the top.
                Row(
                        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top,
                ) {
                        // key(item.name) ties each chip's state and remembered click lambda to its
                        // category rather than to its position, so reordering the list keeps that
                        // state with the right item.
                        categories.forEach { item ->
                                key(item.name) {
                                        // The click lambda is remembered with item and
                                        // onColorSelected as keys, so recomposition reuses it
                                        // until one of them changes.
                                        CategoryChip(
                                                selected = item == selectedState.value,
                                                category = item,
                                                onClick =
                                                        remember(item, onColorSelected) {
                                                                {
                                                                        // The shared state is set before the callback, so
                                                                        // when onColorSelected runs the sheet already holds
                                                                        // the new choice.
                                                                        selectedState.value = item
                                                                        onColorSelected(item)
                                                                }
                                                        },
                                        )
                                }
                        }
                }
        }
}
