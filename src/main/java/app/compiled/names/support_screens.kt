// Fake names in package support (the app's screen-result store and view-model lookup), pointed at the real members.
@file:Suppress("PackageDirectoryMismatch")

package support

import app.compiled.call

/** The navigator's result store (rememberResultViewModel) with the composer */
object RouteControllers { fun current(composer: androidx.compose.runtime.Composer) = composer.call { app.ads.base.ResultLauncherUtils.rememberResultViewModel<Any>() } }
/** The app's view-model factory for the owner (createHiltViewModelFactory) with the composer */
object FactoryLookup { fun create(owner: androidx.lifecycle.ViewModelStoreOwner, composer: androidx.compose.runtime.Composer) = composer.call { app.ads.base.ViewModelFactories.createFactory(owner) } }
/** viewModel(modelClass, owner, key = null, factory, extras) with the composer */
object ViewModelLookup {
    fun <VM : androidx.lifecycle.ViewModel> get(modelClass: Class<VM>, owner: androidx.lifecycle.ViewModelStoreOwner, factory: androidx.lifecycle.ViewModelProvider.Factory, extras: androidx.lifecycle.viewmodel.CreationExtras, composer: androidx.compose.runtime.Composer): VM =
        composer.call { androidx.lifecycle.viewmodel.compose.viewModel(modelClass, owner, null, factory, extras) }
}
