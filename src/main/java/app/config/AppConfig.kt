package app.config

import android.os.Build

/** Platform abilities the app checks. */
object AppConfig {
    /** Launchers can be asked to pin a widget from Android 8.0 (API 26) on. */
    @JvmStatic
    val pinWidgetSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
