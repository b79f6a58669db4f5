/*
 * Renders the activity's content in two layers picked by variant: variant 1 chooses an accent from
 * the preferences state and, inside an accent chip, invokes a variant 0 instance, which provides
 * analytics and print manager composition locals before drawing the accent content.
 */
package app.ui.compose

import android.print.PrintManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import analytics.LocalAnalyticsHelper
import app.preferences.Loading
import app.preferences.PreferencesState
import app.preferences.Success
import app.ui.accent.AccentChip
import app.ui.accent.AccentContentLambda
import app.ui.accent.AppTheme
import com.lanvavia.notes.ui.MainActivity

public class PrintScreenContent private constructor(
  public val activity: MainActivity,
  public val printManager: PrintManager?,
  public val state: MutableState<PreferencesState>,
  public val variant: Int
) {
  /**
   * Parameter order alone separates the two constructors: this one builds variant 1, the other
   * variant 0.
   */
  public constructor(
    state: MutableState<PreferencesState>,
    activity: MainActivity,
    printManager: PrintManager?
  ) : this(activity, printManager, state, 1)

  public constructor(
    activity: MainActivity,
    printManager: PrintManager?,
    state: MutableState<PreferencesState>
  ) : this(activity, printManager, state, 0)

  @Composable
  public operator fun invoke() {
    when (variant) {
      0 -> {
        CompositionLocalProvider(
          LocalAnalyticsHelper provides activity.analyticsHelper.get(),
          LocalPrintManager provides printManager,
        ) {
          AccentContentLambda(1, activity, state)()
        }
      }
      else -> {
        // While preferences load the accent is YELLOW; once loaded, the user's saved accent
        // applies.
        val em = when (val value = state.value) {
          Loading -> AppTheme.YELLOW
          is Success -> value.userData.accent
        }
        AccentChip(em, false) {
          PrintScreenContent(activity, printManager, state)()
        }
      }
    }
  }
}
