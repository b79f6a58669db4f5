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
