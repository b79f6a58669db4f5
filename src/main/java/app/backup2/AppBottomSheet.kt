package app.backup2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.design.AppTheme
import app.mail.ToggleState

/**
 * The app's modal bottom sheet, shown while [state] is on; dismissing it turns [state] off. The
 * content is a column with [padding] around it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    state: ToggleState,
    padding: PaddingValues,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!state.state) return
    ModalBottomSheet(
        onDismissRequest = { state.state = false },
        containerColor = AppTheme.colors.surface,
        contentColor = AppTheme.colors.onSurface,
    ) {
        Column(Modifier.fillMaxWidth().padding(padding), horizontalAlignment = horizontalAlignment, content = content)
    }
}

/** The background colour of the dialogs' text fields. */
val app.ui.accent.ColorScheme.fieldBackground get() = secondarySurface
