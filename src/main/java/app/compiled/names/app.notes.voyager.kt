// Fake names in package app.notes.voyager, pointed at the app's classes.
@file:Suppress("PackageDirectoryMismatch")

package app.notes.voyager

/** A sheet or dialog that may be open (isActive(), dismiss()): the app's ToggleState */
typealias PendingAction = app.mail.ToggleState

/** The merged ad-state callback; kind 13 keeps an interstitial slot's new state. */
class InterstitialCallback(private val kind: Int, private val slot: app.ads.InterstitialSlot) : (app.ads.AdState) -> Unit {
    override fun invoke(state: app.ads.AdState) {
        slot.mutableAdState.value = state
    }
}
