/*
 * Returns true when state.q, read as a C_2, has a size of two or more.
 */
package app.state2

import I8.a
import kotlin.jvm.internal.Lambda
import m0.C_2

class SizeGreaterThan(
    val state: a,
) : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean {
        return (state.q as C_2).size > 1
    }
}
