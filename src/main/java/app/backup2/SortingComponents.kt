/*
 * Shows a sorting dialog that lists every SortOrder and marks the current one. SortingDialog
 * renders nothing while the toggle is off. Otherwise it hosts SortOptionsContent in DialogBase
 * with 24 dp vertical padding and calls showHeaderPlain with "sorting". Each row is drawn by
 * SortOptionItem, which reports a tap through its action lambda.
 */
package app.backup2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ads.base.showHeaderPlain
import app.model.SortOrder
import app.notes.ui.PickerDefaults
import app.mail.ToggleState
import app.ui.accent.LocalAccentColors

@Composable
internal fun SortingDialog(
    state: ToggleState,
    selected: SortOrder?,
    onSortingSelected: (SortOrder) -> Unit,
) {
    // Leaving composition here also drops the remembered options list, so it is rebuilt on the
    // next opening.
    if (!state.getState()) return
    // All SortOrder entries in declaration order, built once and kept across recompositions.
    val options = remember { SortOrder.entries.toList() }
    DialogBase(state, PaddingValues(vertical = 24.dp)) {
        SortOptionsContent(
            options, selected,
            state,
            onSortingSelected,
        )
    }
    showHeaderPlain("sorting")
}

@Composable
fun SortOptionItem(
    label: String,
    selected: Boolean,
    action: () -> Unit,
    contentModifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the ripple and the touch target cover the whole padded
    // row. Role.RadioButton and onClickLabel describe the row to accessibility services.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = null,
                indication = ripple(),
                onClickLabel = label,
                role = Role.RadioButton,
                onClick = action,
            )
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val textStyle = MaterialTheme.typography.titleLarge
        // The selected row shows its label in the accent colour, and every other row uses
        // primaryText.
        val textColor = if (selected) {
            LocalAccentColors.current.accent
        } else {
            LocalAccentColors.current.primaryText
        }
        Text(
            text = label,
            color = textColor,
            fontWeight = FontWeight.Medium,
            style = textStyle,
        )
        // Colours from the theme (default bits 0x10 and 0x20).
        PickerDefaults.PickerContent(selected, Modifier, null, true, 0L, 0L, currentComposer, 0, 0x30)
    }
}
