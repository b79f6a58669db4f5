package app.support

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Build
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import P1.j0_2
import P1.n_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ads.base.DbUtil
import app.print.PrintChromeClient
import app.print.WebSettingsHelper
import app.firebase.FirebaseInstallationsApi
import app.firebase.FirebaseSettingsController
import app.notes.dao.DaoCallable
import app.notes.ui2.MappedFunction
import app.notes.dao.RoomSqlQuery
import app.notes.dao.RoomDatabase
import app.layout.ConfigResult
import app.request.ShareIntentHolder
import app.crash.AppInfo
import app.sheet.SheetBinding
import app.image.ImageListener
import app.cache.CacheImage
import app.asyncimage.AsyncImagePainter
import app.loader.ImageRequestHolder
import app.painter.PainterStateHolder
import app.painter.ImageStateFactory
import app.render.ImageState
import app.tasks.SuccessContinuation
import app.tasks.Task
import app.text.StringUtils
import app.logging.CrashlyticsLogger
import app.http.SettingsResponse
import app.view.ViewUtils
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.x_2
import org.json.JSONObject

/**
 * Each method casts primary and secondary to the types it needs. Calling a method on an instance
 * built for another role throws ClassCastException.
 */
class AppSupport(var primary: Any?, var secondary: Any?) : n_2,
    SuccessContinuation, ImageListener {

    // both variants keep only the context; the second slot stays empty
    constructor(context: Context?, kind: Int) : this(context, null)

    /**
     * Primary is the database. Kind 1 builds the InsertAdapter with 6, and any other kind builds
     * it with 1.
     */
    constructor(database: RoomDatabase, kind: Int) : this(
        database,
        when (kind) {
            1 -> InsertAdapter(database, 6)
            else -> InsertAdapter(database, 1)
        }
    )

    constructor() : this(null, null)

    /**
     * Secondary must be a FirebaseSettingsController, and o must be a Boolean or null.
     */
    override fun then(o: Any): Task<Any?> {
        val flag = o as Boolean?
        return (this.secondary as FirebaseSettingsController)
            .dispatcher.submit(DaoCallable(8, this, flag))
    }

    companion object {
        /**
         * Fields that are null are skipped by putHeader, so those headers are simply left out. The
         * installation ID is read synchronously from currentIds().
         */
        @JvmStatic
        fun addCrashlyticsHeaders(holder: ShareIntentHolder, info: AppInfo) {
            putHeader(holder, "X-CRASHLYTICS-GOOGLE-APP-ID", info.appId)
            putHeader(holder, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(holder, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.0.3")
            putHeader(holder, "Accept", "application/json")
            putHeader(holder, "X-CRASHLYTICS-DEVICE-MODEL", info.model)
            putHeader(holder, "X-CRASHLYTICS-OS-BUILD-VERSION", info.osBuild)
            putHeader(holder, "X-CRASHLYTICS-OS-DISPLAY-VERSION", info.osDisplay)
            putHeader(
                holder,
                "X-CRASHLYTICS-INSTALLATION-ID",
                (info.installation as FirebaseInstallationsApi).currentIds().installationId
            )
        }

        @JvmStatic
        fun putHeader(holder: ShareIntentHolder, name: String, value: String?) {
            // A null value is not stored. A header with the same name is replaced.
            if (value != null) {
                (holder.headers as HashMap<String, String>).put(name, value)
            }
        }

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
        fun buildReportParams(info: AppInfo): HashMap<String, String> {
            val params = HashMap<String, String>()
            params.put("build_version", info.buildVersion)
            params.put("display_version", info.displayVersion)
            params.put("source", info.source.toString())
            val instance = info.instance
            // isEmpty is true for both null and "", so the !! below cannot throw.
            if (!TextUtils.isEmpty(instance)) {
                params.put("instance", instance!!)
            }
            return params
        }

        @JvmStatic
        fun printHtml(owner: AppSupport, htmlString: String, printManager: PrintManager) {
            val activityRef = x_2()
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
     * Padding changes only on the sides whose flags are set; other sides keep their current
     * padding. Top padding is never changed.
     */
    override fun i(v: View, insets: j0_2): j0_2 {
        val initialPadding = this.secondary as ConfigResult
        val left = initialPadding.start
        val pair = this.primary as SheetBinding
        val dispatchBottom = pair.sheet as BottomSheetBehavior<*>
        val systemInsets = insets.a.f(7)
        val gestureInsets = insets.a.f(32)

        val updateTop: Int
        updateTop = systemInsets.b

        dispatchBottom.w = updateTop

        val isRtl = ViewUtils.isRtl(v)

        var updateBottom = v.paddingBottom
        if (dispatchBottom.o) {
            val extraBottom = insets.a()
            dispatchBottom.v = extraBottom
            updateBottom = extraBottom + initialPadding.bottom
        }

        var updateLeft = v.paddingLeft
        if (dispatchBottom.p) {
            // In RTL the left edge is the end side, so start and end padding swap.
            val extraLeft = if (isRtl) initialPadding.end else left
            updateLeft = extraLeft + systemInsets.a_3
        }

        var updateRight = v.paddingRight
        if (dispatchBottom.q) {
            val extraRight = if (isRtl) left else initialPadding.end
            updateRight = extraRight + systemInsets.c
        }

        // Throws if the view's layout params are not MarginLayoutParams.
        val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
        var needsUpdate = false

        if (dispatchBottom.s && layoutParams.leftMargin != systemInsets.a_3) {
            layoutParams.leftMargin = systemInsets.a_3
            needsUpdate = true
        }
        if (dispatchBottom.t && layoutParams.rightMargin != systemInsets.c) {
            layoutParams.rightMargin = systemInsets.c
            needsUpdate = true
        }
        if (dispatchBottom.u && layoutParams.topMargin != systemInsets.b) {
            layoutParams.topMargin = systemInsets.b
            needsUpdate = true
        }
        // Reassigning layoutParams requests a layout, so it is skipped when no margin changed.
        if (needsUpdate) {
            v.layoutParams = layoutParams
        }

        v.setPadding(updateLeft, v.paddingTop, updateRight, updateBottom)

        if (pair.updatePeek) {
            dispatchBottom.m = gestureInsets.d
        }

        if (dispatchBottom.o || pair.updatePeek) {
            // I() runs only when o or updatePeek is set.
            dispatchBottom.I()
        }

        return insets
    }

    /**
     * A null image still pushes a holder with a null state.
     */
    override fun onImage(image: CacheImage?) {
        val painter = this.secondary as AsyncImagePainter
        var state: ImageState? = null
        if (image != null) {
            val request = this.primary as ImageRequestHolder
            state = ImageStateFactory.create(image, request.size, painter.filterQuality)
        }
        AsyncImagePainter.updateState(painter, PainterStateHolder(state))
    }

    /**
     * The statement and cursor are released in finally, even if reading fails. A null id binds
     * NULL, and "= NULL" matches no row, so the result is an empty list. Without ORDER BY the tag
     * order is unspecified.
     */
    fun getWorkTags(s: String?): ArrayList<String?>? {
        val sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        val _statement: RoomSqlQuery =
            RoomSqlQuery.acquire(1, sql)
        if (s == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, s)
        }
        val _db: RoomDatabase = this.primary as RoomDatabase
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DbUtil.query(_db, _statement, false)
        return try {
            // Sized to the row count, so adding rows does not reallocate.
            val _result = ArrayList<String?>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0))
            }
            _result
        } finally {
            _cursor.close()
            _statement.release()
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
     * Returns null both when no row matches and when long_value is NULL. `key` is quoted because
     * KEY is an SQL keyword.
     */
    fun loadLongPreference(s: String): Long? {
        val sql = "SELECT long_value FROM Preference where `key`=?"
        val _statement: RoomSqlQuery =
            RoomSqlQuery.acquire(1, sql)
        _statement.bindString(1, s)
        val _db: RoomDatabase = this.primary as RoomDatabase
        _db.assertNotSuspendingTransaction()
        val _cursor: Cursor = DbUtil.query(_db, _statement, false)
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
     * If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the insert
     * back.
     */
    fun insertInTransaction(entity: Entity?) {
        val _db: RoomDatabase = this.primary as RoomDatabase
        _db.assertNotSuspendingTransaction()
        _db.beginTransaction()
        try {
            (this.secondary as InsertAdapter).insert(entity)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    /**
     * The stored value is JSON with language, country and variant. A missing or blank value falls
     * back to primary. Malformed JSON or a missing key throws JSONException.
     */
    fun loadLocale(): Locale? {
        val savedLanguage = (this.secondary as SharedPreferences).getString("language_key", null)
        return if (savedLanguage == null || StringUtils.isBlank(savedLanguage)) {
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

    /**
     * Only statuses 200–203 are parsed, and every other status returns null. The log names primary
     * as the request URL.
     */
    fun parseSettings(response: SettingsResponse): JSONObject? {
        val statusCode = response.status
        val logMessage = "Settings response code was: $statusCode"
        val logger = CrashlyticsLogger.instance
        logger.log(logMessage)
        val url = this.primary as String?
        val body = response.body
        return if (statusCode == 200 || statusCode == 201 || statusCode == 202 || statusCode == 203) {
            try {
                // A malformed or null body ends in the catch and returns null.
                JSONObject(body)
            } catch (ex: Exception) {
                logger.logError(ex, "Failed to parse settings JSON from $url")
                logger.logError(null, "Settings response $body")
                null
            }
        } else {
            val failureMessage = "Settings request failed; (status: $statusCode) from $url"
            if (logger.isLoggable(6)) {
                Log.e("FirebaseCrashlytics", failureMessage, null)
            }
            null
        }
    }
}
