// Fake names in package support (Kotlin stdlib, Voyager and lifecycle helpers), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package support

import app.compiled.call
import cafe.adriel.voyager.core.screen.uniqueScreenKey

/** ResultKt.throwOnFailure on a raw result */
object ResultChecks { fun throwOnFailure(result: Any?) = Result<Any?>(result).throwOnFailure() }

/** uniqueScreenKey */
object ScreenKeys { fun of(screen: cafe.adriel.voyager.core.screen.Screen): String = screen.uniqueScreenKey }
