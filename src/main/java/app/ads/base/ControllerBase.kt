/*
 * Holds a notification-permission check, true below API 33, and an abstract controller whose
 * subclasses implement start, stop, enable and mode; setVisible defaults to nothing.
 */
package app.ads.base

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat

fun Context.hasNotificationPermission(): Boolean {
  if (Build.VERSION.SDK_INT < 33) {
    return true
  }
  return ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0
}

abstract class ControllerBase {
  open fun setVisible(visible: Boolean) {}

  abstract fun start()

  abstract fun setEnabled(enabled: Boolean)

  abstract fun stop()

  abstract fun setMode(mode: Int)
}
