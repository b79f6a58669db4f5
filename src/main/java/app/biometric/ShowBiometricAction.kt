package app.biometric

import app.notes.calendar.CalendarMainScreen
import cafe.adriel.voyager.navigator.Navigator

/**
 * Runs when the lock screen is unlocked: it leaves the lock screen, back to the screen under it, or
 * to the home screen when it was alone on the stack.
 */
class ShowBiometricAction(private val hasUnder: Boolean, private val nav: Navigator) : () -> Unit {
    override fun invoke() {
        if (hasUnder) nav.pop() else nav.replace(CalendarMainScreen(false))
    }
}
