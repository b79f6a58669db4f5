// Fake names in package functions (Kotlin function types), pointed at the real types.
@file:Suppress("PackageDirectoryMismatch")

package functions

/** Function0 */
typealias Lambda0 = () -> Any?
/** Function2 */
typealias Lambda2 = (Any?, Any?) -> Any?
/** Function3, its invoke under the compiled name apply */
interface Lambda3 : (Any?, Any?, Any?) -> Any? { fun apply(p1: Any?, p2: Any?, p3: Any?): Any?; override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = apply(p1, p2, p3) }
