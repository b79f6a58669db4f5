package app.print

import android.os.Build
import android.webkit.WebSettings
import androidx.annotation.RequiresApi

/**
 * Settings of the off-screen WebView that renders a note for printing.
 */
object WebSettingsHelper {
    // The page is the app's own HTML, so Safe Browsing checks are not needed.
    @RequiresApi(Build.VERSION_CODES.O)
    fun configure(settings: WebSettings) {
        settings.safeBrowsingEnabled = false
    }
}
