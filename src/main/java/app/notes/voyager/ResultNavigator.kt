/*
 * Pushes screens through a Voyager navigator and registers a disposable for each one, so that
 * keyHandler receives the screen's key when that screen is disposed.
 */
package app.notes.voyager

import app.ads.base.RoomCoroutines
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

class ResultNavigator(
    val navigator: Navigator,
    val keyHandler: DispatchLambda
) {
    /**
     * One adapter per navigator, shared by every screen this navigator launches.
     */
    val adapter = ScreenResultAdapter(this)

    fun launch(screen: Screen) {
        RoomCoroutines.pushScreenIfChanged(navigator, screen)
        // The factory goes through CallbackDispatcher kind 0, which returns this navigator's
        // adapter.
        ScreenLifecycleStore.get(screen) { CallbackDispatcher(0, this)(it) as ScreenResultAdapter }
    }
}
