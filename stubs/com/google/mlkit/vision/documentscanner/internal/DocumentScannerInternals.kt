// Stand-in for the ML Kit document scanner's internals (play-services-mlkit-document-scanner,
// not served) that starting a scan uses: the delegate activity, the callbacks binder, the
// scanner module API and its feature, the init listener, the PendingIntent flag helpers, and the
// scan event logging (events are written to the log instead of Play services' logger).
package com.google.mlkit.vision.documentscanner.internal

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.util.Log
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * The activity a scan is started through. The camera screen behind it is Play services', which is
 * not here: it answers as that screen does when the user has scanned the pages it has been handed
 * ([pages], image uris; only a test or the start command hands them), and as a backed-out scan
 * when none were handed.
 */
class GmsDocumentScanningDelegateActivity : Activity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (pages.isEmpty()) {
            setResult(RESULT_CANCELED)
        } else {
            val uris = ArrayList(pages.map { it.toString() })
            setResult(RESULT_OK, Intent().putStringArrayListExtra(com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult.EXTRA_PAGES, uris))
        }
        finish()
    }

    companion object {
        /** The page images the next scan answers with. */
        @JvmStatic
        var pages: List<android.net.Uri> = emptyList()

        /** The scan intent as it is sent when the app itself is Play services (a copy of [intent]). */
        @JvmStatic
        fun w(context: Context, intent: Intent): Intent = Intent(intent)
    }
}

/** The scanner's callbacks binder (IDocumentScannerCallbacks). */
class DocumentScannerCallbacks(private val kind: Int) : Binder(), IInterface {
    override fun asBinder(): IBinder = this
}

/** The features of the scanner module. */
object DocumentScanFeatures {
    @JvmField
    val DOCUMENT_SCAN = Feature("mlkit.docscan.ui", 1)
}

/** The scanner module as an optional Play services API. */
class DocumentScannerModuleApi(private val features: Array<Feature>) : OptionalModuleApi {
    override val optionalFeatures: Array<Feature> get() = features
}

/** Logs the outcome of the module availability request made when the scanner is first used. */
class ScannerInitListener private constructor() : OnCompleteListener<Any?> {
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        Log.d("GmsDocumentScannerImpl", "module availability: success=${task.isSuccessful} ${task.getException()?.message ?: ""}")
    }

    companion object {
        @JvmField
        val INSTANCE = ScannerInitListener()
    }
}

/** Hands a successful result to [action]. */
class SuccessCallback<T>(private val action: (T) -> Any?) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        action(result)
    }
}

/** The PendingIntent flag checks of the scan request. */
object PendingIntentFlags {
    /** Empty clip data, set on intents whose clip data is still empty. */
    @JvmField
    val EMPTY_CLIP_DATA: ClipData = ClipData.newPlainText("", "")

    /** Whether [flags] contain all bits of [mask]. */
    @JvmStatic
    fun isSet(flags: Int, mask: Int): Boolean = flags and mask == mask
}

/** Why a scan could not start. */
enum class ScannerErrorCode { UNKNOWN_ERROR, LOW_MEMORY, GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD }

/** Scanner events that are logged. */
enum class ScannerEventType { ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE, ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE_ERROR }

/** The scanner's options as logged. */
class OptionsInfo(val resultFormats: IntArray, val pageLimit: Int, val galleryImportAllowed: Boolean, val scannerMode: Int) {
    override fun toString() = "formats=${resultFormats.toList()} pageLimit=$pageLimit gallery=$galleryImportAllowed mode=$scannerMode"
}

/** Builds the scan info of an event. */
class ScanInfoBuilder(val source: Int, val isError: Boolean) {
    var options: OptionsInfo? = null
    var errorCode: ScannerErrorCode? = null
    var durationMillis: Long = 0L
}

/** What a scan event says about the scan. */
class ScanInfo(builder: ScanInfoBuilder) {
    val source = builder.source
    val options = builder.options
    val errorCode = builder.errorCode
    val durationMillis = builder.durationMillis
    override fun toString() = "source=$source options=$options error=$errorCode duration=${durationMillis}ms"
}

/** Builds a scan event. */
class LogEventBuilder {
    var scanInfo: ScanInfo? = null
}

/** One scan event. */
class LogEvent(builder: LogEventBuilder) {
    val scanInfo = builder.scanInfo
}

/** The scanner's event log: events are kept and written to the log. */
class ScannerLogger {
    val events = ArrayList<Pair<ScannerEventType, LogEvent>>()

    fun log(event: LogEvent, type: ScannerEventType) {
        events.add(type to event)
        Log.d("GmsDocumentScannerImpl", "$type ${event.scanInfo}")
    }
}
