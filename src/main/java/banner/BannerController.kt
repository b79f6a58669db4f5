package banner

import app.ads.banner.BannerAdModel

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.AdState
import app.ads.LoadedState
import app.ads.config.AdType
import app.ads.isEnabled
import app.ads.size.AdSizeSpec
import app.logging.AdLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A banner slot: loads an AdView of its unit when the remote flag [remoteKey] allows it. */
class BannerController(val adType: AdType, val remoteKey: String) {
    private val logger = AdLogger("BannerAds", adType)
    private val mutableState = MutableStateFlow<AdState>(AdState.Loading)
    @JvmField val state: StateFlow<AdState> = mutableState
    private var adView: AdView? = null

    private var lastSize: AdSizeSpec? = null

    /** Starts one load; a banner already loading or loaded stays. */
    fun load(context: Context, size: AdSizeSpec) {
        if (adView != null) return
        lastSize = size
        if (!context.isEnabled(remoteKey, logger)) {
            mutableState.value = AdState.Failed
            return
        }
        val adUnitId = adType.adUnitIdRes?.let { context.getString(it) }
        if (adUnitId == null) {
            logger.error("AD Unit ID is NULL", null)
            mutableState.value = AdState.Failed
            return
        }
        val view = AdView(context)
        view.adUnitId = adUnitId
        view.adSize = size.toAdSize()
        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                logger.log("onAdLoaded")
                mutableState.value = LoadedState(BannerAdModel(view))
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                logger.logError("onAdFailedToLoad, error: $error", null)
                if (adView === view) adView = null
                view.destroy()
                mutableState.value = AdState.Failed
            }
        }
        adView = view
        mutableState.value = AdState.Loading
        view.loadAd(AdRequest.Builder().build())
    }

    /** Puts the loaded banner of [state] into [container] (out of any earlier parent); other states empty it. */
    fun show(state: AdState, activity: android.app.Activity, container: FrameLayout) {
        val view = (state as? LoadedState)?.model?.adView
        container.removeAllViews()
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
        }
    }

    /** Loads a new banner of the last size in place of this one (the refresh loop's tick). */
    fun refresh(context: Context) {
        val size = lastSize ?: return
        release()
        load(context, size)
    }

    /** Drops the banner; the next load starts afresh. */
    fun release() {
        adView?.destroy()
        adView = null
        mutableState.value = AdState.Loading
    }
}

/** Shows the slot's banner once it is loaded; nothing otherwise. */
@Composable
fun BannerAdView(banner: BannerController, modifier: Modifier = Modifier) {
    val state by banner.state.collectAsState()
    val adView = (state as? LoadedState)?.model?.adView ?: return
    AndroidView(
        factory = { context ->
            (adView.parent as? ViewGroup)?.removeView(adView)
            FrameLayout(context).apply { addView(adView) }
        },
        modifier = modifier,
    )
}
