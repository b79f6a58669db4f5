package app.ads.base

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di2.AppViewModelFactory
import app.di2.ManualDependencyContainer

/**
 * The view-model factories of the app (what Hilt's generated view-model map gives): view models
 * are built from the app's component.
 */
object ViewModelFactories {
    /**
     * An activity's default view-model factory: the app's view models from the component, any
     * other through delegate.
     */
    @JvmStatic
    fun activityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        AppViewModelFactory(ManualDependencyContainer.from(activity), delegate)

    /**
     * The factory for a view model of owner (a screen or an activity), falling back to the owner's
     * own default factory.
     */
    @JvmStatic
    @Composable
    fun createFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory {
        val context = LocalContext.current
        return remember(owner, context) {
            val delegate = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            AppViewModelFactory(ManualDependencyContainer.from(context), delegate)
        }
    }
}
