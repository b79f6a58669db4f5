/*
 * Groups unrelated helpers that share two untyped slots, primary and secondary, whose meaning
 * depends on the method called. HTML printing uses a Context and a base URL, the Room queries and
 * insert use a RoomDatabase with an insertion adapter, the locale loader uses a default Locale
 * with SharedPreferences, and settings parsing uses a URL. Each instance method casts the slots to
 * the types it needs, so the caller must build the instance with the matching pair. The companion
 * holds static helpers for Crashlytics request headers, report parameters and starting print jobs.
 */
package app.support

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Build
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.room.EntityInsertionAdapter
import androidx.room.util.query
import app.print.PrintChromeClient
import app.print.WebSettingsHelper
import app.notes.ui2.MappedFunction
import androidx.room.RoomSQLiteQuery as RoomSqlQuery
import androidx.room.RoomDatabase
import com.google.firebase.crashlytics.internal.network.HttpGetRequest as ShareIntentHolder
import com.google.firebase.crashlytics.internal.settings.SettingsRequest as AppInfo
import com.google.firebase.crashlytics.internal.Logger as CrashlyticsLogger
import com.google.firebase.crashlytics.internal.network.HttpResponse as SettingsResponse
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONObject

// The print job holder, and the WorkManager DAO role's insertion adapter and row.
private typealias x_2 = Ref.ObjectRef<Any?>
private typealias InsertAdapter = EntityInsertionAdapter<Any?>
private typealias Entity = Any

class AppSupport(var primary: Any?, var secondary: Any?) {

    // both variants keep only the context; the second slot stays empty
    constructor(context: Context?, kind: Int) : this(context, null)

    /**
     * This constructor leaves both slots null, so any method that casts a slot to a non-null type
     * fails.
     */
    constructor() : this(null, null)

    // The Material bottom-sheet insets and Coil image-listener roles, the (RoomDatabase, kind)
    // constructor of the WorkManager role and the Crashlytics then() that R8 merged into this class
    // need library code that is not public (BottomSheetBehavior's private inset fields, Coil's
    // private AsyncImagePainter.updateState, WorkManager's own insertion adapters, Crashlytics'
    // report controller); nothing in the app reaches them, and the libraries do that work themselves.

    companion object {
        /**
         * Fields that are null are skipped by putHeader, so those headers are simply left out. The
         * installation ID is read synchronously from getInstallIds().
         */
        @JvmStatic
        fun addCrashlyticsHeaders(holder: ShareIntentHolder, info: AppInfo) {
            // Headers go into a HashMap that keeps no order, and a repeated name replaces the
            // earlier value.
            putHeader(holder, "X-CRASHLYTICS-GOOGLE-APP-ID", info.googleAppId)
            putHeader(holder, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(holder, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.0.3")
            putHeader(holder, "Accept", "application/json")
            putHeader(holder, "X-CRASHLYTICS-DEVICE-MODEL", info.deviceModel)
            putHeader(holder, "X-CRASHLYTICS-OS-BUILD-VERSION", info.osBuildVersion)
            putHeader(holder, "X-CRASHLYTICS-OS-DISPLAY-VERSION", info.osDisplayVersion)
            putHeader(
                holder,
                "X-CRASHLYTICS-INSTALLATION-ID",
                info.installIdProvider.getInstallIds().crashlyticsInstallId
            )
        }

        @JvmStatic
        fun putHeader(holder: ShareIntentHolder, name: String, value: String?) {
            // A null value skips the put, so an existing header with the same name keeps its old
            // value.
            if (value != null) {
                (holder.headers as HashMap<String, String>).put(name, value)
            }
        }

        @JvmStatic
        fun createPrintAttributes(owner: AppSupport): PrintAttributes {
            // Every print job uses ISO A4 paper at 600 by 600 dpi, with the resolution id "pdf",
            // the label "print" and no minimum margins.
            val mediaSize = PrintAttributes.MediaSize.ISO_A4
            val builder = PrintAttributes.Builder()
            builder.setMediaSize(mediaSize)
            builder.setResolution(PrintAttributes.Resolution("pdf", "print", 600, 600))
            builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            return builder.build()
        }

        @JvmStatic
        fun buildReportParams(info: AppInfo): HashMap<String, String> {
            val params = HashMap<String, String>()
            params.put("build_version", info.buildVersion)
            params.put("display_version", info.displayVersion)
            params.put("source", info.source.toString())
            val instance = info.instanceId
            // TextUtils.isEmpty is true for both null and "". The instance key is therefore added
            // only for a non-empty ID, and that is why the !! below holds.
            if (!TextUtils.isEmpty(instance)) {
                params.put("instance", instance!!)
            }
            return params
        }

        @JvmStatic
        fun printHtml(owner: AppSupport, htmlString: String, printManager: PrintManager) {
            val activityRef = x_2()
            try {
                // Here primary must be a Context. A wrong type or a null throws inside the try and
                // is only logged. WebView has to be created and used on the main thread.
                val webView = WebView(owner.primary as Context)
                // The helper configures the settings only on API 26 and later. Older devices keep
                // the WebView defaults, apart from file access.
                if (Build.VERSION.SDK_INT >= 26) {
                    WebSettingsHelper.configure(webView.getSettings())
                }
                webView.getSettings().setAllowFileAccess(true)
                // The job name is a random double as text, such as "0.7312…". It is shared by the
                // document adapter and the chrome client.
                val jobName = Math.random().toString()
                val attributes = createPrintAttributes(owner)
                val adapter = webView.createPrintDocumentAdapter(jobName)
                // The chrome client is set before loadDataWithBaseURL, so it is in place for the
                // whole page load.
                webView.setWebChromeClient(
                    PrintChromeClient(
                        webView, activityRef,
                        printManager, jobName, adapter, attributes
                    )
                )
                // secondary is the base URL for resolving relative links in the HTML, and it may
                // be null. Loading is asynchronous, so this method returns as soon as the load has
                // started.
                webView.loadDataWithBaseURL(
                    owner.secondary as String?,
                    htmlString,
                    "text/html",
                    "utf-8",
                    null
                )
            } catch (e: Exception) {
                // Errors are logged and swallowed, and the caller gets no signal.
                Log.e("AppSupport", "Could not start the print job", e)
            }
        }
    }

    /**
     * Returns the distinct tags of one work spec in cursor order. The list is never null, despite
     * the declared type.
     */
    fun getWorkTags(s: String?): ArrayList<String?>? {
        val sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        val _statement: RoomSqlQuery =
            RoomSqlQuery.acquire(sql, 1)
        // A null id binds SQL NULL, and work_spec_id=NULL matches no row, so the result is an
        // empty list.
        if (s == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, s)
        }
        val _db: RoomDatabase = this.primary as RoomDatabase
        // Room throws here if this blocking query runs inside a suspending transaction.
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(_db, _statement, false)
        return try {
            // The cursor's row count sets the list's initial capacity.
            val _result = ArrayList<String?>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0))
            }
            _result
        } finally {
            // The cursor is closed and the statement is released back to Room's pool even if
            // reading throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Uses the same WebView setup as printHtml. The chrome client receives the target file and the
     * success callback instead of a PrintManager. Setup errors go to failure with the exception
     * instead of being logged.
     */
    fun printHtmlToFile(
        file: File?,
        htmlString: String,
        failure: MappedFunction,
        success: MappedFunction
    ) {
        val activityRef = x_2()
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
     * Reads long_value for one key. A missing row and a NULL column both give null, so the caller
     * cannot tell them apart.
     */
    fun loadLongPreference(s: String): Long? {
        val sql = "SELECT long_value FROM Preference where `key`=?"
        val _statement: RoomSqlQuery =
            RoomSqlQuery.acquire(sql, 1)
        _statement.bindString(1, s)
        val _db: RoomDatabase = this.primary as RoomDatabase
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(_db, _statement, false)
        return try {
            val _result: Long?
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null
                } else {
                    _result = _cursor.getLong(0)
                }
            } else {
                _result = null
            }
            _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Here secondary must be the insertion adapter and primary its database.
     */
    fun insertInTransaction(entity: Entity?) {
        val _db: RoomDatabase = this.primary as RoomDatabase
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
            (this.secondary as InsertAdapter).insert(entity)
            // The transaction is marked successful only if insert returns normally. If insert
            // throws, endTransaction in the finally block rolls back and the exception propagates.
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    /**
     * Returns primary as the default Locale when no language is saved. Otherwise it builds a
     * Locale from the JSON stored under language_key.
     */
    fun loadLocale(): Locale? {
        val savedLanguage = (this.secondary as SharedPreferences).getString("language_key", null)
        // A missing value or a whitespace-only value such as "  " falls back to the default.
        return if (savedLanguage == null || savedLanguage.isBlank()) {
            this.primary as Locale?
        } else {
            val savedLanguageJson =
                (this.secondary as SharedPreferences).getString("language_key", null)
            // Malformed JSON, or a missing language, country or variant key, makes the JSON
            // parsing throw. For example, {"language":"en","country":"US","variant":""} yields
            // Locale("en", "US", "").
            val languageObject = JSONObject(savedLanguageJson!!)
            val language = languageObject.getString("language")
            val country = languageObject.getString("country")
            val variant = languageObject.getString("variant")
            Locale(language, country, variant)
        }
    }

    /**
     * Returns the parsed body only for status 200 to 203. Any other code, such as 204 or 404,
     * gives null, and so does an unparsable body.
     */
    fun parseSettings(response: SettingsResponse): JSONObject? {
        val statusCode = response.code()
        val logMessage = "Settings response code was: $statusCode"
        val logger = CrashlyticsLogger.getLogger()
        logger.v(logMessage)
        // primary is the request URL and is used only in log messages. A null URL prints as
        // "null".
        val url = this.primary as String?
        val body = response.body()
        return if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
            try {
                // A body that is not a JSON object throws here and is caught below.
                JSONObject(body)
            } catch (ex: Exception) {
                logger.w("Failed to parse settings JSON from $url", ex)
                logger.w("Settings response $body", null)
                null
            }
        } else {
            val failureMessage = "Settings request failed; (status: $statusCode) from $url"
            // Level 6 is android.util.Log.ERROR, so the failure is logged only when the
            // Crashlytics logger allows error output.
            if (logger.canLog(6)) {
                Log.e("FirebaseCrashlytics", failureMessage, null)
            }
            null
        }
    }
}
