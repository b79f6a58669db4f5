package app.preferences

import androidx.datastore.core.DataStore
import app.notes.sync.NoteFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

typealias PreferencesStore = DataStore<UserPreferences>

class UserPreferencesRepository(
    val userPreferences: PreferencesStore,
    val externalScope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * Eagerly starts collecting in externalScope at once; readers see Loading until the store
     * emits, then Success with the settings mapped from each stored value (MappingCollector 2).
     */
    val preferencesFlow = userPreferences.data
        .map { preferences ->
            preferences
        }
        .let { NoteFlow<PreferencesState>(it, 2) }
        .stateIn(
            externalScope,
            SharingStarted.Eagerly,
            Loading
        )

    fun updatePreferences(
        updater: (UserPreferencesBuilder) -> UserPreferencesBuilder
    ) {
        // Returns before the write finishes; updater gets a builder from the stored value.
        externalScope.launch(dispatcher) {
            userPreferences.updateData {
                updater(it.toBuilder()).build()
            }
        }
    }
}
