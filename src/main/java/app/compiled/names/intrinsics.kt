// Fake name in package intrinsics (kotlin.coroutines.intrinsics), pointed at the real value.
@file:Suppress("PackageDirectoryMismatch")

package intrinsics

/** CoroutineSingletons.COROUTINE_SUSPENDED */
object SuspendState { val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }
