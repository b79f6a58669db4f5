// Fake name in package viewmodel (lifecycle view-model compose), pointed at the real member.
@file:Suppress("PackageDirectoryMismatch")

package viewmodel

import app.compiled.call

/** LocalViewModelStoreOwner; current(composer) = LocalViewModelStoreOwner.current */
object OwnerLocals { fun current(composer: androidx.compose.runtime.Composer) = composer.call { androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current } }
