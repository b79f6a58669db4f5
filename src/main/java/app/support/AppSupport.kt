package app.support

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import app.print.PrintChromeClient
import app.print.WebSettingsHelper
import app.notes.ui2.MappedFunction
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Each method casts primary and secondary to the types it needs. Calling a method on an instance
 * built for another role throws ClassCastException.
 */
class AppSupport(var primary: Any?, var secondary: Any?) {

    // both variants keep only the context; the second slot stays empty
    constructor(context: Context?, kind: Int) : this(context, null)

    constructor() : this(null, null)

    // The Firebase Crashlytics, WorkManager, Material bottom-sheet insets and Coil image-listener
    // roles R8 merged into this class were library code nothing in the app reaches; the libraries
    // (or their stand-ins) do that work themselves.

    companion object {
        @JvmStatic
        fun createPrintAttributes(owner: AppSupport): PrintAttributes {
            val mediaSize = PrintAttributes.MediaSize.ISO_A4
            val builder = PrintAttributes.Builder()
            builder.setMediaSize(mediaSize)
            builder.setResolution(PrintAttributes.Resolution("pdf", "print", 600, 600))
            builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            return builder.build()
        }

        @JvmStatic
        fun printHtml(owner: AppSupport, htmlString: String, printManager: PrintManager) {
            val activityRef = Ref.ObjectRef<Any?>()
            try {
                val webView = WebView(owner.primary as Context)
                if (Build.VERSION.SDK_INT >= 26) {
                    WebSettingsHelper.configure(webView.getSettings())
                }
                webView.getSettings().setAllowFileAccess(true)
                // The same random job name goes to both the adapter and the chrome client.
                val jobName = Math.random().toString()
                val attributes = createPrintAttributes(owner)
                val adapter = webView.createPrintDocumentAdapter(jobName)
                webView.setWebChromeClient(
                    PrintChromeClient(
                        webView, activityRef,
                        printManager, jobName, adapter, attributes
                    )
                )
                // A null base URL makes the page load as about:blank.
                webView.loadDataWithBaseURL(
                    owner.secondary as String?,
                    htmlString,
                    "text/html",
                    "utf-8",
                    null
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Setup failures go to failure, while success is handed to the chrome client along with the
     * target file.
     */
    fun printHtmlToFile(
        file: File?,
        htmlString: String,
        failure: MappedFunction,
        success: MappedFunction
    ) {
        val activityRef = Ref.ObjectRef<Any?>()
        try {
            val webView = WebView(this.primary as Context)
            if (Build.VERSION.SDK_INT >= 26) {
                WebSettingsHelper.configure(webView.getSettings())
            }
            webView.getSettings().setAllowFileAccess(true)
            val jobName = Math.random().toString()
            val attributes = createPrintAttributes(this)
            val adapter = webView.createPrintDocumentAdapter(jobName)
            webView.setWebChromeClient(
                PrintChromeClient(
                    webView, activityRef, attributes, adapter, file, success
                )
            )
            webView.loadDataWithBaseURL(this.secondary as String?, htmlString, "text/html", "utf-8", null)
        } catch (e: Exception) {
            failure.invoke(e)
        }
    }

    /**
     * The stored value is JSON with language, country and variant. A missing or blank value falls
     * back to primary. Malformed JSON or a missing key throws JSONException.
     */
    fun loadLocale(): Locale? {
        val savedLanguage = (this.secondary as SharedPreferences).getString("language_key", null)
        return if (savedLanguage == null || savedLanguage.isBlank()) {
            this.primary as Locale?
        } else {
            val savedLanguageJson =
                (this.secondary as SharedPreferences).getString("language_key", null)
            val languageObject = JSONObject(savedLanguageJson!!)
            val language = languageObject.getString("language")
            val country = languageObject.getString("country")
            val variant = languageObject.getString("variant")
            Locale(language, country, variant)
        }
    }
}
