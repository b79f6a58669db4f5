/*
 * TopAppBarIconLambda shows one icon button: SelectedIcon with a null tint when position equals
 * selectedPosition, otherwise the cached CheckboxIcon tinted with the accent color.
 */
package app.notes.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.icons.CheckboxIcon
import app.notes.ui.defaultIconButton
import app.themedicons.SelectedIcon
import app.ui.accent.LocalAccentColors

internal class TopAppBarIconLambda(
    private val onClick: () -> Unit, private val position: Int, private val selectedPosition: Int, private val mode: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val icon = if (position == selectedPosition) SelectedIcon else CheckboxIcon.getCachedIcon()
        val tint = if (position != selectedPosition) LocalAccentColors.current.accent else null
        defaultIconButton(onClick = onClick, imageVector = icon, tint = tint)
    }
}
