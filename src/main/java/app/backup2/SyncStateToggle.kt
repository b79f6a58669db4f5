/*
 * Turns the captured toggle off whenever invoked, with no other effect.
 */
package app.backup2

import app.mail.ToggleState

class SyncStateToggle(private val receiver: ToggleState) : Function0<Unit> {
    override fun invoke() {
        receiver.setState(false)
    }
}
