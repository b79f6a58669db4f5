/*
 * Draws one widget option card at full width with a 2.5 width-to-height ratio. It passes the card
 * a flag that is true while the shared state holds TOOLBAR, and an action that sets the state to
 * TOOLBAR.
 */
package app.widget

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.widget2.WidgetType

/**
 * Composable slot defining the visual items list in the widget catalog.
 */
class WidgetItemContent(private val state: MutableState<WidgetType?>) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        val modifier = Modifier.fillMaxWidth().aspectRatio(2.5f)
        val isToolbar = state.value == WidgetType.TOOLBAR
        // The click lambda is remembered per state object, so the card receives the same instance
        // across recompositions.
        val action = remember(state) { { state.value = WidgetType.TOOLBAR } }

        WidgetOptionCard(2131231034, isToolbar, action, modifier, null)
    }
}
