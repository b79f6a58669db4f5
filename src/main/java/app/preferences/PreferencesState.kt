package app.preferences

/**
 * The settings as the UI sees them: Loading until the preferences store has been read, then
 * Success with the settings.
 */
sealed interface PreferencesState

data object Loading : PreferencesState
