/*
 * Keeps a suspended call's saved lifecycle, ref, result and label. n stores the value it resumes
 * with, sets label's top bit while keeping its low bits, and then passes itself back into u4_2.a.
 */
package app.lifecycle.work

import W4.u4_2
import androidx.lifecycle.x_2
import kotlin.jvm.internal.B_2

// Continuation state for the suspending call in u4_2.a.
class LifecycleContinuation(completion: N9.d_2?) : P9.c_2(completion) {

    @JvmField
    var lifecycle: x_2? = null

    @JvmField
    var ref: B_2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun n(o: Any?): Any? {
        this.result = o
        this.label = label or 0x80000000.toInt()
        return u4_2.a(null, this)
    }
}
