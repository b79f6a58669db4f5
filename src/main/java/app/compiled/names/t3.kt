// Compiled (R8) names in package t3 (Voyager navigator), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package t3

/** Navigator */
typealias c_2 = cafe.adriel.voyager.navigator.Navigator
/** The Navigator composable: a(screens, disposeBehavior, content) */
typealias j_2 = app.compiled.names.CompiledNavigator

/** NavigatorDisposeBehavior with its defaults (the argument is the defaults mask) */
@Suppress("UNUSED_PARAMETER")
fun d_2(mask: Int) = cafe.adriel.voyager.navigator.NavigatorDisposeBehavior()
