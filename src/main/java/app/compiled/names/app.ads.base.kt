// Compiled (R8) and fake names in package app.ads.base (Coil collections), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package app.ads.base

/** Coil's toImmutableList */
typealias MapUtil = app.compiled.names.CompiledCollections
