package ads

import app.ads.AdState

import android.content.Context
import app.ads.banner.BannerController
import app.ads.base.loadInterstitialAd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The app's ad slots (the home and note banners, the note-back interstitial) and their counters. */
class AdConfig private constructor() {
    @JvmField var mainBanner: BannerController? = null
    @JvmField var noteBanner: BannerController? = null

    /**
     * Note openings counted towards the next interstitial (remote note_back_inter_count), from 1:
     * the count that reaches the remote value loads it, and its showing moves the count on.
     */
    @JvmField var backCount = 1

    /** The count as the interstitial's show moves it on. */
    var shownCount: Int
        get() = backCount
        set(value) { backCount = value }

    /** An app-open ad showed since the last interstitial chance: that chance is skipped. */
    @JvmField var appOpenRecentlySeen = false

    /** How long a banner stays before it is reloaded. */
    @JvmField var refreshDelay = 60_000L

    private val noteInterstitial = InterstitialSlot("enable_note_back_inter")

    fun noteInterstitial() = noteInterstitial

    /** Drops the banners (the app's screen is finishing). */
    fun release() {
        mainBanner?.release()
        noteBanner?.release()
    }

    companion object {
        private val shared by lazy { AdConfig() }

        @JvmStatic
        fun getInstance() = shared
    }
}

/** One interstitial slot: the remote flag that allows it and the state of its ad. */
class InterstitialSlot(val remoteKey: String) {
    val adUnitId = AdUnitType.INTER_NOTE
    val adName get() = remoteKey
    val useTestAds = false
    val mutableAdState = MutableStateFlow<AdState?>(null)
    val adState: StateFlow<AdState?> = mutableAdState

    fun load(context: Context, closeOnDismiss: Boolean) =
        loadInterstitialAd(context, remoteKey, closeOnDismiss, false) { mutableAdState.value = it }
}
