package app.widget2

import kotlinx.coroutines.CoroutineScope

class WidgetRefreshCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This only signals WidgetRefreshBus. Its collectors do the refresh.
        WidgetRefreshBus.events.emit(true)
    }
}
