// Fake name in package async (kotlinx.coroutines builders), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package async

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** BuildersKt/DelayKt by the names compiled coroutine bodies call them by. */
object Builders {
    /** delay(timeMillis) called with an explicit continuation: COROUTINE_SUSPENDED or its result. */
    fun delay(timeMillis: Long, completion: Continuation<Any?>): Any? = suspend { kotlinx.coroutines.delay(timeMillis) }.startCoroutineUninterceptedOrReturn(completion)
}
