/*
 * Fills a column with a centred bold title, a 16 dp gap, and one SortOptionItem per given option.
 * Each item shows a localized label and calls onSortingSelected with its option when tapped.
 */
package app.backup2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.SortOrder
import com.lanvavia.notes.R
import app.mail.ToggleState
import app.ui.accent.LocalAccentColors

@Composable
internal fun ColumnScope.SortOptionsContent(
    options: List<SortOrder>,
    selected: SortOrder?,
    state: ToggleState,
    onSortingSelected: (SortOrder) -> Unit,
) {
    Text(
        text = stringResource(R.string.sort),
        color = LocalAccentColors.current.primaryText,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge,
    )

    Spacer(modifier = Modifier.size(16.dp))

    // Keying on the enum name keeps each row's composition state attached to its option if the
    // list is reordered.
    options.forEach(action = { option ->
        key(option.name) {
            val label = stringResource(
                when (option) {
                    SortOrder.MODIFIED_TIME -> R.string.sort_modified_date
                    SortOrder.CREATED_TIME -> R.string.sort_created_date
                    SortOrder.REMINDER_TIME -> R.string.sort_reminder_date
                    SortOrder.COLOR -> R.string.sort_color
                }
            )
            // On the right-hand side, selected still refers to the parameter, because the local is
            // not in scope until this line ends. A null parameter highlights no row.
            val selected = option == selected
            SortOptionItem(
                label = label,
                selected = selected,
                action = { onSortingSelected(option) },
            )
        }
    })
}
