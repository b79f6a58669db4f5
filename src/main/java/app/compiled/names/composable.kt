// Fake names in package composable (Compose runtime lambdas), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package composable

/** ComposableLambda */
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
/** rememberComposableLambda(key, tracked = true, block) with the composer */
object ComposableLambdas { fun remember(key: Int, block: Any, composer: androidx.compose.runtime.Composer) = app.compiled.rememberLambda(key, block, composer) }
