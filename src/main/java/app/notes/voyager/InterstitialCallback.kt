package app.notes.voyager

import app.ads.AdState
import app.ads.InterstitialSlot

/** An interstitial load's state updates (kind 13, the only kind built: they go into the slot [target]). */
class InterstitialCallback(@JvmField val kind: Int, @JvmField val target: Any?) : (AdState) -> Unit {
    override fun invoke(state: AdState) {
        (target as InterstitialSlot).mutableAdState.value = state
    }
}
