package app.state2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.mail.ToggleState

/**
 * A sheet part that shows all of [content] while [state] is open and only its first [peekHeight]
 * (the drawing panel's handle and width row) while closed, animating between the two.
 */
@Composable
fun ExpandableSheet(state: ToggleState, peekHeight: Dp = 85.dp, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().animateContentSize().heightIn(max = if (state.getState()) Dp.Infinity else peekHeight).clipToBounds(),
        content = content,
    )
}
