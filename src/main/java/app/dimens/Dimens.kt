package app.dimens

import androidx.compose.ui.unit.dp

/** Shared sizes of the screens. */
object Dimens {
    /** Widest a centred content column grows on large screens. */
    val contentMaxWidth = 600.dp

    /** The paywall's content width (= contentMaxWidth). */
    val contentWidth get() = contentMaxWidth

    /** Height of the strip that holds a progress indicator over the welcome text. */
    val spinnerAreaHeight = 72.dp

    /** Height of the home screen's bottom navigation bar (without the system inset). */
    val bottomBarHeight = 64.dp

    /** Height of the main action buttons. */
    val buttonHeight = 56.dp

    /** Least height of the filled text buttons. */
    val ButtonMinHeight = 48.dp

    /** Height of the action bar under a list in selection mode. */
    val actionBarHeight = 64.dp

    /** Size of a day cell in the calendar's month grid. */
    val dayCellSize = 48.dp

    /** Size of the drag handle's icon on top of a sheet. */
    val handleIconSize = 32.dp
}
