/*
 * Calls the owner's keyHandler with each disposed screen's key when Voyager disposes that screen.
 */
package app.notes.voyager

import cafe.adriel.voyager.core.lifecycle.ScreenDisposable
import cafe.adriel.voyager.core.screen.Screen

class ScreenResultAdapter(val owner: ResultNavigator) : ScreenDisposable {
    override fun onDispose(screen: Screen) {
        owner.keyHandler.invoke(screen.key)
    }
}
