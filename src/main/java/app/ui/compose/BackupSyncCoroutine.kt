/*
 * Verifies the activity's sign-in state first, then schedules a backup through the activity's
 * backup repository.
 */
package app.ui.compose

import app.backup.scheduleBackup
import com.lanvavia.notes.ui.MainActivity

public class BackupSyncCoroutine(public val activity: MainActivity) {
  public suspend fun run() {
    activity.verifySignInState()
    val backupRepository = activity.backupRepository
    scheduleBackup(backupRepository.get())
  }
}
