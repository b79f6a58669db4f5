package app.di2

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.base.ViewModelFactories
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * The view model of type VM for the owner (by default the current screen or activity), built
 * from the app's component.
 */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = viewModel(viewModelStoreOwner, key, factory = ViewModelFactories.createFactory(viewModelStoreOwner))

/**
 * The view model of type VM for the owner, built by creationCallback from the [ComponentRef] it
 * receives (VMF is ComponentRef).
 */
@Composable
inline fun <reified VM : ViewModel, VMF> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    noinline creationCallback: (VMF) -> VM,
): VM {
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    return viewModel(
        viewModelStoreOwner,
        key,
        factory = ViewModelFactories.createFactory(viewModelStoreOwner),
        extras = extras.withCreationCallback(creationCallback),
    )
}
