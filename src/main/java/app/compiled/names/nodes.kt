// Fake names in package nodes (Compose UI node key hash and updates), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package nodes

/** applyKeyHash(hash, composer, hash, block): the compositeKeyHash update (m2.G_2.s) */
object NodeKeys { fun applyKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, block: (Any?, Any?) -> Any?) = app.compiled.CompiledKeyHash.s(hash, composer, value) { node, v -> block(node, v) } }
/** the compiled outline that writes the composite key hash into the node (m2.G_2.s) */
typealias NodeUpdates = app.compiled.names.CompiledNodeUpdates
