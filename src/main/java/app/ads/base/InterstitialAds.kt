/*
 * Starts loading an interstitial ad for the note placement and reports progress through a state
 * callback. The load ends with Failed when the placement is disallowed, the ad unit id is missing
 * or load throws. A helper also requests focus and prints any failure instead of throwing it.
 */
package app.ads.base

import android.content.Context
import app.ads.FullScreenAdCallback
import app.ads.InterAdLoadCallback
import app.ads.config.AdType
import app.ads.AdState
import app.ads.display.DismissAction as AdCloseAction
import app.ads.isAdAllowed
import app.logging.AdLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import androidx.compose.ui.focus.FocusRequester as NoteDataSource

@JvmField
var lastShowTime: Long = 0L

fun loadInterstitialAd(
    context: Context,
    placement: String,
    closeOnDismiss: Boolean,
    showWhenLoaded: Boolean,
    onStateChange: (AdState) -> Unit,
) {
    val adType = AdType.INTER_NOTE
    val logger = AdLogger("InterAds", adType)
    // This check runs before any callback is built, so a disallowed placement only reports Failed.
    if (!isAdAllowed(context, placement, logger)) {
        onStateChange(AdState.Failed)
        return
    }
    val closeAction = AdCloseAction(onStateChange, closeOnDismiss, context, placement)
    val fullScreenCallback = FullScreenAdCallback(logger, closeAction, onStateChange)
    // adUnitIdRes may be null; then no string is looked up and the load ends with Failed.
    val adUnitId = adType.adUnitIdRes?.let { context.getString(it) }
    if (adUnitId == null) {
        logger.error("AD Unit ID is NULL", null)
        onStateChange(AdState.Failed)
        return
    }
    logger.log("loading new AD.")
    // Loading is reported before the call, so a load that throws reports Loading and then Failed.
    onStateChange(AdState.Loading)
    val loadCallback = InterAdLoadCallback(logger, closeAction, fullScreenCallback, showWhenLoaded, onStateChange)
    val result = runCatching {
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), loadCallback)
    }
    if (result.exceptionOrNull() != null) {
        onStateChange(AdState.Failed)
    }
}

fun NoteDataSource.printFailure() {
    runCatching { requestFocus() }.exceptionOrNull()?.printStackTrace()
}

/** The focus helper under the holder name its callers use (TaskRunner). */
object CoroutineContextUtils {
    @JvmStatic
    fun printFailure(requester: NoteDataSource) = requester.printFailure()
}
