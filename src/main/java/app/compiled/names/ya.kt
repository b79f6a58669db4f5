// Compiled (R8) names in package ya (sh.calvin.reorderable), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ya

/** LazyCollectionItemInfo */
internal typealias j_2 = sh.calvin.reorderable.LazyCollectionItemInfo<*>
/** ReorderableCollectionItemScopeImpl (a = its reorderable state) */
internal typealias m_2 = sh.calvin.reorderable.ReorderableCollectionItemScopeImpl
