package j8

import G7.UserPreferencesRepository

import androidx.lifecycle.ViewModel

import q7.AnalyticsHelper

class ThemeViewModel(
    val userPreference: UserPreferencesRepository,
    val analyticsHelper: AnalyticsHelper,
) : ViewModel() {
    /**
     * Comes straight from the repository's flow, with no mapping applied here.
     */
    val preferenceFlow = userPreference.preferencesFlow
}
