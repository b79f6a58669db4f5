/*
 * Lists running processes sharing this app's uid, each as a Y6.s_2 with pid, importance, name and
 * whether it is the app's main process.
 */
package app.ads.base

import android.app.ActivityManager
import android.content.Context

fun runningAppProcessDetails(context: Context): List<Y6.s_2> {
  val uid = context.applicationInfo.uid
  val processName = context.applicationInfo.processName
  val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
  val runningAppProcesses = activityManager?.runningAppProcesses
  // A missing activity manager or null list yields an empty list.
  return (runningAppProcesses ?: emptyList())
    .filterNotNull()
    .filter { it.uid == uid }
    .map { processInfo ->
      Y6.s_2(
        processInfo.pid,
        processInfo.importance,
        processInfo.processName,
        processInfo.processName == processName,
      )
    }
}
