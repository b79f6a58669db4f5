/*
 * Picks the trailing element of a preview row by variant. 0 draws a right arrow tinted with the
 * secondary accent color. 2 draws the open-status label in the primary accent color with a
 * semibold label style. 1 draws nothing, and so does any other value, since the when has no else
 * branch.
 */
package app.backup.settings

import com.lanvavia.notes.R
import app.icons.ArrowRightIcon
import app.ui.accent.LocalAccentColors
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun PreviewContent(
    variant: Int,
) {
    when (variant) {
        0 -> {
            Icon(
                imageVector = ArrowRightIcon.arrowRight,
                tint = LocalAccentColors.current.secondary,
                contentDescription = null,
            )
        }
        1 -> {}
        2 -> {
            Text(
                text = stringResource(R.string.backup_preview_status_open),
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.SemiBold,
                color = LocalAccentColors.current.primary,
            )
        }
    }
}
