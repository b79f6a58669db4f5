package app.notes.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.icons.CheckboxIcon
import app.notes.ui.iconButton
import app.themedicons.SelectedIcon
import app.ui.accent.LocalAccentColors

internal class TopAppBarIconLambda(
    private val onClick: () -> Unit, private val position: Int, private val selectedPosition: Int, private val mode: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The selected position gets SelectedIcon with a null tint; every other position gets
        // CheckboxIcon tinted with the accent colour.
        val icon = if (position == selectedPosition) SelectedIcon else CheckboxIcon
        val tint = if (position != selectedPosition) LocalAccentColors.current.accent else null
        iconButton(onClick = onClick, icon = icon, tint = tint)
    }
}
