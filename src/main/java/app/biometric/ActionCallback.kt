package app.biometric

// Kind 0 receives a Boolean and runs the callback only when it is true;
// the other kinds run the callback for any argument.
class ActionCallback(private val kind: Int, private val callback: () -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // A null or non-Boolean argument makes this cast throw.
            0 -> if (p1 as Boolean) callback()
            1 -> callback()
            else -> callback()
        }
    }
}
