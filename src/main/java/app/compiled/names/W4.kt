// Compiled (R8) names in package W4 (several libraries merged), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package W4

/** FirebaseCrashlytics: a() = getInstance */
typealias B_2 = app.compiled.names.CompiledCrashlytics
/** Hilt view-model factory (a(activity, delegate)) */
typealias q4_2 = app.ads.base.ViewModelFactories
