package app.ads.display

import android.content.Context
import app.ads.AdState
import app.ads.base.AppFlags

/**
 * Runs when a full-screen ad closes, cannot show, or cannot load: the slot reports Closed, so the
 * next chance may load again.
 */
class DismissAction(
    private val onStateChange: (AdState) -> Unit,
    val closeOnDismiss: Boolean,
    val context: Context,
    val placement: String,
) : () -> Unit {
    override fun invoke() {
        AppFlags.isShowingFullScreenAd = false
        onStateChange(AdState.Closed)
    }
}
