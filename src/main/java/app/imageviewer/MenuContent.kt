/*
 * Describes an overflow menu in two forms, tagged by kind. Kind 1 is the top bar button, and
 * MenuActionsRender turns it into kind 0 to fill the dropdown opened by MenuVerticalButton. Kind 0
 * is drawn by MenuContentRender as one or two text buttons. The two public constructors take the
 * same parameter types, and only the order of the first two arguments decides which kind is built.
 */
package app.imageviewer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.backup2.MenuItemAction
import app.ui.accent.MenuVerticalButton
import app.ui.accent.TextActionButton
import app.ui.state.MenuState

// kind 0 holds the menu items, kind 1 the top bar button that opens them
class MenuContent private constructor(
    val kind: Int,
    val menu: MenuState,
    val isAdvanced: Boolean,
    val onFirst: () -> Unit,
    val onSecond: () -> Unit,
) {
    constructor(menu: MenuState, isAdvanced: Boolean, onFirst: () -> Unit, onSecond: () -> Unit) :
        this(1, menu, isAdvanced, onFirst, onSecond)

    constructor(isAdvanced: Boolean, menu: MenuState, onFirst: () -> Unit, onSecond: () -> Unit) :
        this(0, menu, isAdvanced, onFirst, onSecond)
}

@Composable
fun ColumnScope.MenuContentRender(content: MenuContent) {
    // The first entry appears only when isAdvanced is false; the second entry is always shown.
    if (!content.isAdvanced) {
        TextActionButton(
            stringResource(2131820701),
            null,
            remember(content.menu, content.onFirst) {
                // Remembered on the menu and the callback, so the click action is rebuilt only
                // when either changes.
                MenuItemAction(content.menu, content.onFirst, 7) as () -> Unit
            },
            null
        )
    }
    TextActionButton(
        stringResource(2131821002),
        null,
        remember(content.menu, content.onSecond) {
            MenuItemAction(content.menu, content.onSecond, 8) as () -> Unit
        },
        null
    )
}

@Composable
fun RowScope.MenuActionsRender(content: MenuContent) {
    MenuVerticalButton(content.menu) {
        // Rebuilds the content as kind 0 from the same fields for the items inside the menu.
        MenuContentRender(MenuContent(content.isAdvanced, content.menu, content.onFirst, content.onSecond))
    }
}
