// The merged ad-state callback in package app.notes.voyager.
@file:Suppress("PackageDirectoryMismatch")

package app.notes.voyager

/** The merged ad-state callback; kind 13 keeps an interstitial slot's new state. */
class InterstitialCallback(private val kind: Int, private val slot: app.ads.InterstitialSlot) : (app.ads.AdState) -> Unit {
    override fun invoke(state: app.ads.AdState) {
        slot.mutableAdState.value = state
    }
}
