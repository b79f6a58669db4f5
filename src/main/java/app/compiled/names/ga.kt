// Compiled (R8) names in package ga (kotlinx.coroutines), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package ga

/** CoroutineScope */
typealias B_2 = kotlinx.coroutines.CoroutineScope
/** CoroutineScopeKt / SupervisorKt: b(context) = CoroutineScope(context), d() = SupervisorJob() */
typealias D_2 = app.compiled.names.CompiledCoroutineScopes
/** Dispatchers: a = Default */
typealias M_2 = app.compiled.names.CompiledDefaultDispatcher
