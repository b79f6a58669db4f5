package app.preferences

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class UserPreferencesRepository(
    val userPreferences: PreferencesStore,
    val externalScope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * Eagerly starts collecting in externalScope at once; readers see UserPreferences.default
     * until the store emits.
     */
    val preferencesFlow = userPreferences.data
        .map { preferences ->
            preferences
        }
        .stateIn(
            externalScope,
            SharingStarted.Eagerly,
            UserPreferences.default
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
