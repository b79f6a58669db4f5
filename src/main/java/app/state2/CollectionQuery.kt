/*
 * A zero-argument lambda that reads state.q as a C_2 and returns a result chosen by kind: whether
 * it is empty for 0, q().c for 1, the result of p_2.J for 2, and its size for any other kind.
 */
package app.state2

import I8.a
import K9.p_2
import kotlin.jvm.internal.Lambda
import m0.C_2

class CollectionQuery(
    val state: a,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (state.q as C_2).isEmpty()
            1 -> (state.q as C_2).q().c
            2 -> p_2.J(state.q as C_2)
            else -> (state.q as C_2).size
        }
    }
}
