// Compiled (R8) names in package W9 (kotlin.jvm.functions), pointed at the function types.
@file:Suppress("PackageDirectoryMismatch")

package W9

/** Function0 */
typealias a<R> = () -> R

/** Function1 */
typealias c_2<P1, R> = (P1) -> R

/** Function3 whose body goes by its compiled name `a` (a content lambda in compiled form). */
interface f_2<P1, P2, P3, R> : (P1, P2, P3) -> R {
    fun a(p1: P1, p2: P2, p3: P3): R

    override fun invoke(p1: P1, p2: P2, p3: P3): R = a(p1, p2, p3)
}

/** Function2 (an interface, so compiled-form Java classes can implement it by this name) */
interface e_2<P1, P2, R> : (P1, P2) -> R
