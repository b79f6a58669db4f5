/*
 * Keeps the preferences repository and analytics helper, and exposes the repository's
 * preferencesFlow as preferenceFlow.
 */
package j8

import app.preferences.UserPreferencesRepository

import androidx.lifecycle.ViewModel

import analytics.AnalyticsHelper

class ThemeViewModel(
    val userPreference: UserPreferencesRepository,
    val analyticsHelper: AnalyticsHelper,
) : ViewModel() {
    val preferenceFlow = userPreference.preferencesFlow
}
