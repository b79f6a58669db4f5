/*
 * ActionButtonLambda puts three different composable bodies behind one invoke, and the constructor
 * used picks which one runs. Mode 0 emits two text menu items, one that dismisses the menu before
 * running onClick and one for the current layout. Mode 1 hands the editor state and remembered
 * callback wrappers to EditorActionsBar. Mode 2 emits the editor title, a fullscreen icon button
 * and an overflow dropdown filled by MenuItemsLambda. Mode 2 builds the fullscreen vector on first
 * use, writes it to the shared fullscreenIconCache, and later compositions read it back from
 * there.
 */
package app.notes.ui2

import app.ui.dismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.backup2.ClickAction
import app.backup2.MutableStateAction
import app.editor.NoteEditorState
import app.editor.menu.MenuItemsLambda
import app.editor.ui.EditorActionsBar
import app.editor.ui.EditorTitle
import app.icons.fullscreenIconCache
import app.mail.ToggleState
import app.model.ViewLayout
import app.notes.ui.CallbackAction
import app.notes.ui.TextActionButton as MenuTextItem
import app.notes.ui.DropdownMenuButton as MenuVerticalButton
import app.notes.ui.defaultIconButton
import app.ui.accent.LocalAccentColors

/**
 * The constructor sets the mode, and the mode fixes what target, callback and extra hold: mode 0
 * holds menu state, view-type callback and ViewLayout; mode 1 holds editor state, Boolean callback and
 * flag; mode 2 holds menu state, menu callback and editor state. The casts in invoke rely on this
 * pairing.
 */
internal class ActionButtonLambda private constructor(
    private val mode: Int,
    private val target: Any,
    private val onClick: () -> Unit,
    private val callback: Function<Unit>,
    private val extra: Any
) {

    /**
     * Mode 1 keeps the editor state in target and the Boolean state holder in extra.
     */
    constructor(
        editorState: NoteEditorState,
        onClick: () -> Unit,
        onToggle: (Boolean) -> Unit,
        flag: MutableState<Boolean>
    ) : this(1, editorState, onClick, onToggle, flag)

    /**
     * The editor state goes to extra and the menu state to target, the reverse of their parameter
     * order, so the casts in mode 2 must match this placement.
     */
    constructor(
        editorState: NoteEditorState,
        onClick: () -> Unit,
        menuState: ToggleState,
        onMenuClick: () -> Unit
    ) : this(2, menuState, onClick, onMenuClick, editorState)

    /**
     * TopAppBarActionsLambda builds its overflow menu content with this mode 0 constructor.
     */
    constructor(
        menuState: ToggleState,
        onClick: () -> Unit,
        sortOrder: ViewLayout,
        onSortOrderChange: (ViewLayout) -> Unit
    ) : this(0, menuState, onClick, onSortOrderChange, sortOrder)

    @Composable
    operator fun invoke(scope: Any) {
        when (this.mode) {
            0 -> {
                val menuState = target as ToggleState
                val label = stringResource(2131820994)
                // Keyed on both menuState and onClick, so the wrapper is rebuilt only when either
                // changes; the menu is dismissed before onClick runs.
                val onFirstClick = remember(menuState, onClick) { { menuState.dismiss(); onClick() } }
                MenuTextItem(text = label, onClick = onFirstClick)
                val current = extra as ViewLayout
                // Only ordinals 0 and 1 are handled; any further ViewLayout entry throws
                // NoWhenBranchMatchedException.
                val desc = when (current.ordinal) {
                    0 -> stringResource(2131820768)
                    1 -> stringResource(2131820748)
                    else -> throw NoWhenBranchMatchedException()
                }
                @Suppress("UNCHECKED_CAST")
                val onSortOrderChange = callback as (ViewLayout) -> Unit
                // Keyed on current as well, so changing the layout creates a new ClickAction (tag
                // 7) that captures the new value.
                val onSortClick = remember(menuState, current, onSortOrderChange) {
                    ClickAction(7, onSortOrderChange, menuState, current)
                }
                MenuTextItem(text = desc, onClick = onSortClick)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onToggle = callback as (Boolean) -> Unit
                // The two wrappers share onToggle and differ only by their tags, 8 and 9; both are
                // rebuilt whenever onToggle changes.
                val onFirstAction = remember(onToggle) { CallbackAction(onToggle, 8) }
                val onSecondAction = remember(onToggle) { CallbackAction(onToggle, 9) }
                @Suppress("UNCHECKED_CAST")
                val flag = extra as MutableState<Boolean>
                // Without keys, this wrapper is created once for this position in the composition
                // and keeps the flag instance it first received.
                val onFlagAction = remember { MutableStateAction(flag, 6) }
                EditorActionsBar(target as NoteEditorState, onClick, onFirstAction, onSecondAction, onFlagAction)
            }
            else -> {
                EditorTitle(extra as NoteEditorState)
                // The fullscreen icon is built once and cached
                var icon = fullscreenIconCache
                // On a cache miss, this builds a 24dp icon over a 960 by 960 viewport, and later
                // compositions skip the path building.
                if (icon == null) {
                    val builder = ImageVector.Builder(
                        name = "Fullscreen",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 960f,
                        viewportHeight = 960f
                    )
                    val path = PathBuilder()
                    // The first subpath goes from (120,840) up to 640, right to 200, down to 760,
                    // right to 320, down to 840, and back, an L shape in the bottom-left corner;
                    // the next three subpaths draw the bottom-right, top-left and top-right
                    // corners.
                    path.moveTo(120f, 840f)
                    path.verticalLineToRelative(-200f)
                    path.horizontalLineToRelative(80f)
                    path.verticalLineToRelative(120f)
                    path.horizontalLineToRelative(120f)
                    path.verticalLineToRelative(80f)
                    path.lineTo(120f, 840f)
                    path.close()
                    path.moveTo(640f, 840f)
                    path.verticalLineToRelative(-80f)
                    path.horizontalLineToRelative(120f)
                    path.verticalLineToRelative(-120f)
                    path.horizontalLineToRelative(80f)
                    path.verticalLineToRelative(200f)
                    path.lineTo(640f, 840f)
                    path.close()
                    path.moveTo(120f, 320f)
                    path.verticalLineToRelative(-200f)
                    path.horizontalLineToRelative(200f)
                    path.verticalLineToRelative(80f)
                    path.lineTo(200f, 200f)
                    path.verticalLineToRelative(120f)
                    path.horizontalLineToRelative(-80f)
                    path.close()
                    path.moveTo(760f, 320f)
                    path.verticalLineToRelative(-120f)
                    path.lineTo(640f, 200f)
                    path.verticalLineToRelative(-80f)
                    path.horizontalLineToRelative(200f)
                    path.verticalLineToRelative(200f)
                    path.horizontalLineToRelative(-80f)
                    path.close()
                    // All four subpaths go into one filled path with no stroke, so the corners
                    // show as solid shapes.
                    builder.addPath(
                        pathData = path.nodes,
                        pathFillType = PathFillType.NonZero,
                        fill = SolidColor(Color(0xFFE8EAED)),
                        stroke = null,
                        strokeLineWidth = 0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Miter,
                        strokeLineMiter = 4f
                    )
                    icon = builder.build()
                    fullscreenIconCache = icon
                }
                // The button runs the same onClick the constructor received, tinted with the
                // current accent color.
                defaultIconButton(
                    onClick = onClick,
                    imageVector = icon,
                    contentDescription = "toggle fullscreen",
                    tint = LocalAccentColors.current.accent
                )
                @Suppress("UNCHECKED_CAST")
                val onMenuClick = callback as () -> Unit
                // The dropdown's receiver is passed as the scope of the mode 1 MenuItemsLambda,
                // which gets onMenuClick.
                MenuVerticalButton(target as ToggleState) {
                    MenuItemsLambda(1, onMenuClick)(this)
                }
            }
        }
    }
}
