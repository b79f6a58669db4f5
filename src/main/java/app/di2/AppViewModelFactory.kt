package app.di2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Builds the app's view models from the component. A creation callback in the extras (Hilt's
 * CREATION_CALLBACK_KEY) builds the view model from a [ComponentRef]; otherwise the constructor
 * whose parameters the component can all provide (a SavedStateHandle comes from the extras) is
 * called. Any other view model goes to [delegate].
 */
class AppViewModelFactory(
    private val component: ManualDependencyContainer,
    private val delegate: ViewModelProvider.Factory?,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val callback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]
        if (callback != null) {
            return callback(ComponentRef(component) { extras.createSavedStateHandle() }) as T
        }
        val constructor = modelClass.constructors.firstOrNull { constructor ->
            constructor.parameterTypes.all { it == SavedStateHandle::class.java || component.instanceOf(it) != null }
        } ?: return delegate?.create(modelClass, extras)
            ?: throw IllegalArgumentException("Cannot create an instance of ${modelClass.name}")
        val arguments = constructor.parameterTypes.map {
            if (it == SavedStateHandle::class.java) extras.createSavedStateHandle() else component.instanceOf(it)
        }
        return constructor.newInstance(*arguments.toTypedArray()) as T
    }
}
