package app.widget2

import kotlinx.coroutines.CoroutineScope

class WidgetRefreshCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This only signals WidgetFlows. Its collectors do the refresh.
        WidgetFlows.events.emit(true)
    }
}
