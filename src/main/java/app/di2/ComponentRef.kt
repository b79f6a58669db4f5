package app.di2

import androidx.lifecycle.SavedStateHandle
import app.notes.list.NoteFilter
import app.notes.ui2.NoteArchiveMode
import app.notes.ui2.NoteFeedViewModel

/**
 * What a view model's creation callback receives (in Hilt, its assisted factory): the singleton
 * component and the view model's SavedStateHandle.
 */
class ComponentRef(
    val singleton: ManualDependencyContainer,
    savedStateHandle: () -> SavedStateHandle,
) : NoteFilter {
    val savedStateHandle: SavedStateHandle by lazy(savedStateHandle)

    /** The notes list view model of the given mode (NoteFeedViewModel's assisted factory). */
    override fun withMode(mode: NoteArchiveMode): NoteFeedViewModel =
        NoteFeedViewModel(mode, singleton.noteActions(), singleton.settingsStoreProvider.get())
}
