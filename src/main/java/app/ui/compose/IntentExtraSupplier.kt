/*
 * Reads a launch value from the activity's intent chosen by variant; variant 0 instead finishes
 * the activity and those below it sharing its affinity.
 */
package app.ui.compose

import com.lanvavia.notes.ui.MainActivity

public class IntentExtraSupplier(public val activity: MainActivity, public val variant: Int) : () -> Any? {
  public override fun invoke(): Any? {
    when (variant) {
      0 -> {
        activity.finishAffinity()
        return Unit
      }
      1 -> {
        val l = activity.intent.getLongExtra("_extra_note_id_", -1L)
        // Absent extras read as -1, so any negative id becomes null.
        return if (l >= 0L) l else null
      }
      2 -> return activity.intent.getBooleanExtra("_extra_note_locked_", false)
      // The widget sends the action by name (a String action parameter).
      else -> return activity.intent.getStringExtra("_extra_widget_action_")?.let { LaunchAction.valueOf(it) }
    }
  }
}
