// Stand-in for the ML Kit document scanner (play-services-mlkit-document-scanner, not served).
// The scanning screen lives in Google Play services, which is not here: starting a scan fails
// the way the library fails on a device without the scanner module, and results are read from
// the activity result as the library writes them.
package com.google.mlkit.vision.documentscanner

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GmsDocumentScannerOptions private constructor(
    val galleryImportAllowed: Boolean,
    val pageLimit: Int,
    val resultFormats: IntArray,
    val scannerMode: Int,
) {
    /** Newer scanner features on by default (not settable through the builder). */
    val enableAllNewFeatures: Boolean get() = false

    /** Filters, shadow and stain removal offered in the full mode only. */
    val filterAllowed: Boolean get() = scannerMode == SCANNER_MODE_FULL
    val shadowRemovalAllowed: Boolean get() = scannerMode == SCANNER_MODE_FULL
    val stainRemovalAllowed: Boolean get() = scannerMode == SCANNER_MODE_FULL

    class Builder {
        private var galleryImportAllowed = false
        private var pageLimit = 0
        private var resultFormats = intArrayOf(RESULT_FORMAT_JPEG)
        private var scannerMode = SCANNER_MODE_FULL

        fun setGalleryImportAllowed(allowed: Boolean) = apply { galleryImportAllowed = allowed }
        fun setPageLimit(limit: Int) = apply { pageLimit = limit }
        fun setResultFormats(format: Int, vararg more: Int) = apply { resultFormats = intArrayOf(format, *more) }
        fun setScannerMode(mode: Int) = apply { scannerMode = mode }
        fun build() = GmsDocumentScannerOptions(galleryImportAllowed, pageLimit, resultFormats, scannerMode)
    }

    companion object {
        const val RESULT_FORMAT_JPEG = 101
        const val RESULT_FORMAT_PDF = 102
        const val SCANNER_MODE_FULL = 1
        const val SCANNER_MODE_BASE = 3
    }
}

/** Thrown when the scanner cannot run. */
class MlKitException(message: String, val errorCode: Int) : Exception(message) {
    companion object {
        const val UNAVAILABLE = 14
    }
}

class GmsDocumentScanner internal constructor(val options: GmsDocumentScannerOptions) {
    /** The options as the scan events log them. */
    val optionsInfo: com.google.mlkit.vision.documentscanner.internal.OptionsInfo
        get() = com.google.mlkit.vision.documentscanner.internal.OptionsInfo(options.resultFormats, options.pageLimit, options.galleryImportAllowed, options.scannerMode)

    /** The scanner's event log. */
    val logger = com.google.mlkit.vision.documentscanner.internal.ScannerLogger()

    /** The features of the scanner module. */
    val features: Array<com.google.android.gms.common.Feature>
        get() = arrayOf(com.google.mlkit.vision.documentscanner.internal.DocumentScanFeatures.DOCUMENT_SCAN)

    /** Logs that the scan screen could not be created, with [code] and the time since [startElapsed]. */
    fun reportError(code: com.google.mlkit.vision.documentscanner.internal.ScannerErrorCode, startElapsed: Long, startMillis: Long) {
        val info = com.google.mlkit.vision.documentscanner.internal.ScanInfoBuilder(3, true).also {
            it.options = optionsInfo
            it.errorCode = code
            it.durationMillis = android.os.SystemClock.elapsedRealtime() - startElapsed
        }
        val event = com.google.mlkit.vision.documentscanner.internal.LogEventBuilder().also {
            it.scanInfo = com.google.mlkit.vision.documentscanner.internal.ScanInfo(info)
        }
        logger.log(com.google.mlkit.vision.documentscanner.internal.LogEvent(event), com.google.mlkit.vision.documentscanner.internal.ScannerEventType.ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE_ERROR)
    }

    companion object {
        /** The module availability request has been sent (once per process). */
        @JvmStatic
        var initialized = false

        /** Request code of the next scan PendingIntent. */
        @JvmStatic
        var requestCounter = 0
    }

    /** The scanner screen is part of Play services; without it the task fails. */
    fun getStartScanIntent(activity: Activity): Task<IntentSender> =
        Tasks.forException(MlKitException("Document scanner is not available on this device", MlKitException.UNAVAILABLE))
}

object GmsDocumentScanning {
    @JvmStatic
    fun getClient(options: GmsDocumentScannerOptions): GmsDocumentScanner = GmsDocumentScanner(options)
}

class GmsDocumentScanningResult(val pages: List<Page>?, val pdf: Pdf?) {
    class Page(val imageUri: Uri)

    class Pdf(val uri: Uri, val pageCount: Int)


    companion object {
        const val EXTRA_PAGES = "extra_scanning_result_pages"
        const val EXTRA_PDF = "extra_scanning_result_pdf"

        /** Reads the pages (image uris) and the optional PDF from a scan's result intent. */
        @JvmStatic
        fun fromActivityResultIntent(intent: Intent?): GmsDocumentScanningResult? {
            if (intent == null) return null
            val pages = intent.getStringArrayListExtra(EXTRA_PAGES)?.map { Page(Uri.parse(it)) }
            val pdf = intent.getStringExtra(EXTRA_PDF)?.let { Pdf(Uri.parse(it), pages?.size ?: 0) }
            if (pages == null && pdf == null) return null
            return GmsDocumentScanningResult(pages, pdf)
        }
    }
}
