// Stand-in for androidx.hilt:hilt-navigation-compose (not served): hiltViewModel() for the screens.
// There is no Hilt code generation here, so the view models come from the factory the activity
// hands out as its default factory (the app's view-model factory); an assisted creation callback
// travels in the creation extras, as with Hilt.
@file:JvmName("HiltViewModelKt")

package androidx.hilt.navigation.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.lifecycle.withCreationCallback

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = viewModel(viewModelStoreOwner, key, createHiltViewModelFactory(viewModelStoreOwner))

@Composable
inline fun <reified VM : ViewModel, reified VMF> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    noinline creationCallback: (VMF) -> VM,
): VM = viewModel(
    viewModelStoreOwner, key, createHiltViewModelFactory(viewModelStoreOwner),
    (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        .let { it ?: CreationExtras.Empty }
        .withCreationCallback(creationCallback)
)

/** The default view-model factory of the activity the composition runs in. */
@Composable
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    var context: Context = LocalContext.current
    while (context !is HasDefaultViewModelProviderFactory && context is ContextWrapper) {
        context = context.baseContext
    }
    return (context as? HasDefaultViewModelProviderFactory ?: viewModelStoreOwner as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory
}
