@file:Suppress("PackageDirectoryMismatch")

package G

/** LazyListItemInfo (l = key) */
typealias G_2 = androidx.compose.foundation.lazy.LazyListItemInfo
