package app.widget2

import kotlinx.coroutines.flow.MutableSharedFlow

/** Widget events: a value is sent when a widget was pinned, so open widget screens can close. */
object WidgetFlows {
    val events = MutableSharedFlow<Boolean>()
}
