package app.onboarding

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** State of the welcome screen: whether the Start button's work is running. */
class OnboardingState {
    var isLoading by mutableStateOf(false)
}
