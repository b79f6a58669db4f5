// Compiled (R8) names in package z4 (AndroidX splash screen), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package z4

/** SplashScreen (t(condition) = setKeepOnScreenCondition) */
typealias j_2 = androidx.core.splashscreen.SplashScreen
