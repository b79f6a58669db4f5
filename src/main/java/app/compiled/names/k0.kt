// Compiled (R8) names in package k0 (Compose runtime composable lambdas), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package k0

/** ComposableLambdaKt: c(key, block, composer) = the composable lambda of block */
typealias h_2 = app.compiled.names.CompiledComposableLambdas
/** ComposableLambda */
typealias g_2 = androidx.compose.runtime.internal.ComposableLambda
