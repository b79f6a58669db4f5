package app.notes.ui

import android.widget.FrameLayout
import android.app.Activity as ActivityHandle
import android.view.ViewGroup
import app.ads.AdState
import app.ads.LoadedState
import app.ads.banner.BannerController as ViewHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Puts a loaded banner's view into [container]; any other state leaves the container empty. */
private fun ViewHostController.show(state: AdState, handle: ActivityHandle, container: FrameLayout) {
    container.removeAllViews()
    val view = (state as? LoadedState)?.model?.adView ?: return
    (view.parent as? ViewGroup)?.removeView(view)
    container.addView(view)
}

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
