/*
 * TopAppBarActionsLambda emits the notes top bar actions only while isVisible is true, and emits
 * nothing otherwise. The search button is always shown. Select-all appears in ALL mode only when
 * no selection is in progress. The sort button appears in ALL mode, using a vector built once and
 * kept in the shared sortIconCache. An overflow dropdown comes last, filled by the mode 0
 * ActionButtonLambda with the current sort order and its change callback.
 */
package app.notes.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.icons.SearchIcon
import app.icons.SelectAllIcon
import app.icons.sortIconCache
import app.mail.ToggleState
import app.model.ViewLayout
import app.notes.ui.DropdownMenuButton as MenuVerticalButton
import app.notes.ui.defaultIconButton
import app.ui.accent.LocalAccentColors

internal class TopAppBarActionsLambda(
    private val isVisible: Boolean,
    private val onSearchClick: () -> Unit,
    private val archiveMode: NoteArchiveMode,
    private val onSelectAllClick: () -> Unit,
    private val onSortClick: () -> Unit,
    private val menuState: ToggleState,
    private val isSelecting: MutableState<Boolean>,
    private val onMenuItemClick: () -> Unit,
    private val sortOrder: ViewLayout,
    private val onSortOrderChange: (ViewLayout) -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (isVisible) {
            defaultIconButton(onClick = onSearchClick, imageVector = SearchIcon.getCachedIcon())
            // isSelecting is read inside composition, so toggling it recomposes this row and shows
            // or hides select-all.
            if (archiveMode == NoteArchiveMode.ALL && !isSelecting.value) {
                defaultIconButton(onClick = onSelectAllClick, imageVector = SelectAllIcon, tint = LocalAccentColors.current.primary)
            }
            if (archiveMode == NoteArchiveMode.ALL) {
                // The sort icon is built once and cached
                var sortIcon = sortIconCache
                // The paths draw two arrows on a 24 unit grid: an upward head from (3,9) through
                // (7,5) to (11,9) with a shaft at x=7 from 5 to 19, and a mirrored downward arrow
                // at x=17.
                if (sortIcon == null) {
                    val builder = ImageVector.Builder(
                        name = "Sort",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f
                    )
                    val path = PathBuilder()
                    path.moveTo(3f, 9f)
                    path.lineTo(7f, 5f)
                    path.moveTo(7f, 5f)
                    path.lineTo(11f, 9f)
                    path.moveTo(7f, 5f)
                    path.verticalLineTo(19f)
                    path.moveTo(21f, 15f)
                    path.lineTo(17f, 19f)
                    path.moveTo(17f, 19f)
                    path.lineTo(13f, 15f)
                    path.moveTo(17f, 19f)
                    path.verticalLineTo(5f)
                    builder.addPath(
                        pathData = path.nodes,
                        pathFillType = PathFillType.NonZero,
                        fill = SolidColor(Color(0)),
                        stroke = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 2f,
                        strokeLineCap = StrokeCap.Round,
                        strokeLineJoin = StrokeJoin.Round,
                        strokeLineMiter = 4f
                    )
                    sortIcon = builder.build()
                    sortIconCache = sortIcon
                }
                defaultIconButton(onClick = onSortClick, imageVector = sortIcon)
            }
            MenuVerticalButton(menuState) {
                // The menu state passed to the dropdown is the same one ActionButtonLambda
                // dismisses before running onMenuItemClick.
                ActionButtonLambda(menuState, onMenuItemClick, sortOrder, onSortOrderChange)(this)
            }
        }
    }
}
