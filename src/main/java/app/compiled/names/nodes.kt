// Fake-readable names in package nodes (Compose UI node updates), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package nodes

/** the compiled outline that writes the composite key hash into the node (m2.G_2.s) */
typealias NodeUpdates = app.compiled.names.CompiledNodeUpdates
