package app.widget

import app.widget2.WidgetFlows
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the widget events and invokes the callback for each one.
 */
class WidgetConfigCollector(
    private val onConfigChanged: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends while the events flow is active, and every event triggers the callback whatever its
     * value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        WidgetFlows.events.collect { onConfigChanged() }
    }
}
