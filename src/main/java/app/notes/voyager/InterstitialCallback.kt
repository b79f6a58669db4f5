package app.notes.voyager

import app.ads.AdState
import app.ads.InterstitialSlot

/** An ad state callback: kind 13 stores each state of the note-back interstitial in its slot. */
class InterstitialCallback(private val kind: Int, private val target: Any?) : (AdState) -> Unit {
    override fun invoke(state: AdState) {
        if (kind == 13) (target as InterstitialSlot).mutableAdState.value = state
    }
}
