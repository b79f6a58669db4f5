/*
 * Copies each emitted preferences value into the shared Compose state, so its readers recompose
 * with the latest preferences.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.preferences.PreferencesState
import com.lanvavia.notes.ui.MainActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

public class PreferenceSyncCoroutine(
  public val activity: MainActivity,
  public val state: MutableState<PreferencesState>
) {
  public suspend fun run() {
    val userPreferencesRepository = activity.prefDataSource.get()
    val preferencesFlow = userPreferencesRepository.preferencesFlow
    // run() suspends here until the flow ends or the coroutine is cancelled.
    preferencesFlow.onEach { state.value = it }.collect()
  }
}
