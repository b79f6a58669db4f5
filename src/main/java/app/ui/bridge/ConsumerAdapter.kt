package app.ui.bridge

import N0.M_2
import kotlin.jvm.internal.Lambda
import x0.d_2

/**
 * Passes the received value to [function], then calls [M_2.a] on it.
 */
private class ConsumerAdapter(private val function: (d_2) -> Unit) :
    Lambda<Unit>(1), (d_2) -> Unit {
    /**
     * function always runs first; the cast then throws if value is not an M_2.
     */
    override fun invoke(value: d_2) {
        function(value)
        (value as M_2).a()
    }
}
