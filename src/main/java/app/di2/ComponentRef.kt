package app.di2

import androidx.lifecycle.SavedStateHandle

/**
 * What a view model's creation callback receives (in Hilt, its assisted factory): the singleton
 * component and the view model's SavedStateHandle.
 */
class ComponentRef(
    val singleton: ManualDependencyContainer,
    savedStateHandle: () -> SavedStateHandle,
) {
    val savedStateHandle: SavedStateHandle by lazy(savedStateHandle)
}
