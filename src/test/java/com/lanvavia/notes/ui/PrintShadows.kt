package com.lanvavia.notes.ui

import android.graphics.pdf.PdfDocument
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.io.OutputStream

/**
 * Robolectric's WebView renders nothing, its PrintManager has no print service and PdfDocument has
 * no native PDF writer: here a WebView "loads" a page at once (its chrome client hears 100%) and
 * gives a print adapter, the PrintManager keeps the jobs it is handed, and a PdfDocument writes a
 * PDF header and one line a page.
 */
object PrintShadows {
    val pages = mutableListOf<String>()
    val jobs = mutableListOf<String>()

    @Implements(WebView::class)
    class Web : ShadowWebView() {
        @RealObject
        lateinit var view: WebView

        @Implementation
        override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
            pages += data.orEmpty()
            webChromeClient?.onProgressChanged(view, 100)
        }

        @Implementation
        fun createPrintDocumentAdapter(name: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
            override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, cancel: CancellationSignal?, callback: LayoutResultCallback?, extras: android.os.Bundle?) = Unit
            override fun onWrite(pages: Array<out PageRange>?, file: ParcelFileDescriptor?, cancel: CancellationSignal?, callback: WriteResultCallback?) = Unit
        }
    }

    @Implements(PrintManager::class)
    class Print {
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            jobs += name
            return null
        }
    }

    @Implements(PdfDocument::class)
    class Pdf {
        private var pages = 0

        @Implementation
        fun nativeCreateDocument(): Long = 1

        @Implementation
        fun nativeFinishPage(document: Long) {
            pages++
        }

        @Implementation
        fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
            out.write(("%PDF-1.4\n" + "% page\n".repeat(pages) + "%%EOF\n").toByteArray())
        }

        @Implementation
        fun nativeClose(document: Long) = Unit

        companion object {
            @JvmStatic
            @Implementation
            fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long = 1
        }
    }
}
