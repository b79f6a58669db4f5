package email

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.ui.accent.LocalAccentColors

/** Label of the account picker button. */
val NoteBasicButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131820756),
        color = LocalAccentColors.current.accent,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge,
    )
}
