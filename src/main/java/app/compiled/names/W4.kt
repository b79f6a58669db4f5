// Compiled (R8) names in package W4 (several libraries merged), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package W4

/** FirebaseCrashlytics: a() = getInstance */
typealias B_2 = app.compiled.names.CompiledCrashlytics
/** Hilt view-model factory (a(activity, delegate)) */
typealias q4_2 = app.ads.base.ViewModelFactories
/** CoroutineContext.plus: c(a, b) = a + b */
typealias C4_2 = app.compiled.names.CompiledCoroutineContexts
/** Room.databaseBuilder: a(context, class, name) (b() = build) */
typealias M4_2 = app.compiled.names.CompiledRoom
/** Preconditions.checkNotNullFromProvides: a(value) */
typealias Y4_2 = app.compiled.names.CompiledPreconditions
