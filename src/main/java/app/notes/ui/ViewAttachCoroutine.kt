package app.notes.ui

import android.widget.FrameLayout
import app.notes.host.ViewHostController
import app.notes.voyager.ActivityHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Shows the controller's latest state inside [container] once a handle is available. */
internal suspend fun CoroutineScope.viewAttachCoroutine(
        controller: ViewHostController,
        handle: ActivityHandle?,
        container: FrameLayout,
) {
    // Without a handle nothing is collected and the function returns at once.
    if (handle == null) return
    // collectLatest cancels an unfinished show when a newer state arrives, so only the newest
    // state ends up displayed.
    controller.state.collectLatest { state ->
        controller.show(state, handle, container)
    }
}
