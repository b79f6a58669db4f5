package dimens

import androidx.compose.ui.unit.dp

/** Sizes shared by the screens. */
object Dimens {
    /** Least height of the filled text buttons. */
    val ButtonMinHeight = 48.dp

    /** Height of the action bar under a list in selection mode. */
    val actionBarHeight = 64.dp

    /** Height of the home screen's bottom navigation bar. */
    val bottomBarHeight = 72.dp

    /** Size of a day cell in the calendar's month grid. */
    val dayCellSize = 48.dp
}
