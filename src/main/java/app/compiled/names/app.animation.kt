// Compiled (R8) names in package app.animation (sh.calvin.reorderable, named app.animation by the de-obfuscator), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.animation

/** LazyCollectionItemInfo (a() = key) */
internal typealias E_2 = sh.calvin.reorderable.LazyCollectionItemInfo<*>
/** ReorderableLazyCollectionState (i = shouldItemMove, r = reorderableKeys) */
internal typealias B_2 = sh.calvin.reorderable.ReorderableLazyCollectionState<*>
