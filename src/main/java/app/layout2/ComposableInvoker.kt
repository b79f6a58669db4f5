/*
 * A two-argument function object that forwards its stored modifier, index, count, content and
 * changed flags to one of two functions chosen by mode: q_2.a for mode 0 and n4_2.a for any other
 * mode. The first argument is cast to c0.l and the second is ignored.
 */
package app.layout2

import K9.q_2
import W4.n4_2
import k2.n_2
import kotlin.jvm.internal.Lambda

class ComposableInvoker(
    val modifier: n_2,
    val index: Int,
    val count: Int,
    val content: k0.g_2,
    val changed: Int,
    val mode: Int,
) : Lambda<Any>(2), (Any?, Any?) -> Any {
    override fun invoke(composer: Any?, flags: Any?): Any {
        when (mode) {
            0 -> {
                // changed or 1 sets the lowest bit of the forwarded flags, so 6 becomes 7 and 7
                // stays 7; both branches return Unit.
                q_2.a(
                    modifier,
                    index,
                    count,
                    content,
                    composer as c0.l,
                    changed or 1
                )
                return Unit
            }

            else -> {
                n4_2.a(
                    modifier,
                    index,
                    count,
                    content,
                    composer as c0.l,
                    changed or 1
                )
                return Unit
            }
        }
    }
}
