package app.notes.ui

/**
 * The toolbar close button's action: clears the value (an empty text), then closes.
 */
class CloseAction(private val onValue: (Any?) -> Unit, private val onClose: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onValue("")
        onClose()
    }
}
