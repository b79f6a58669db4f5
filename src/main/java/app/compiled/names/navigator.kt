// Fake names in package navigator (Voyager navigator), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package navigator

import app.compiled.call
import cafe.adriel.voyager.navigator.currentOrThrow

/** Navigator */
typealias ScreenNavigator = cafe.adriel.voyager.navigator.Navigator
/** LocalNavigator; current(local, composer) = local.currentOrThrow */
object NavigatorLocals {
    val LOCAL get() = cafe.adriel.voyager.navigator.LocalNavigator
    fun current(local: androidx.compose.runtime.ProvidableCompositionLocal<ScreenNavigator?>, composer: androidx.compose.runtime.Composer): ScreenNavigator = composer.call { local.currentOrThrow }
}
