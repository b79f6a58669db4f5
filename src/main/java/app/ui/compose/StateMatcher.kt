/*
 * Serves as the splash screen's keep-on-screen condition, so the splash stays up until the shared
 * preferences state turns Success; the state is read afresh on each call, not captured.
 */
package app.ui.compose

import androidx.core.splashscreen.SplashScreen
import androidx.compose.runtime.MutableState
import app.preferences.Loading
import app.preferences.PreferencesState
import app.preferences.Success

public class StateMatcher(public val state: MutableState<PreferencesState>, public val variant: Int) : SplashScreen.KeepOnScreenCondition {
  // True while the preferences are still loading.
  public override fun shouldKeepOnScreen(): Boolean {
    when (variant) {
      0 -> return when (state.value) {
        Loading -> true
        is Success -> false
      }
      else -> return when (state.value) {
        Loading -> true
        is Success -> false
      }
    }
  }
}
