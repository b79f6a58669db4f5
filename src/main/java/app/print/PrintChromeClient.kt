/*
 * Prints a WebView page from its progress callback. The first time loading reaches 100, it either
 * queues a job with the print manager or drives the adapter by hand through start, layout, write
 * and finish into a file. The constructor used picks the path: with a print manager there is no
 * file or success callback, and without one the job name is empty.
 */
package app.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.notes.ui2.MappedFunction
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Waits until the note's HTML has loaded in the WebView, then either hands the WebView's print
 * adapter to the print manager, or writes the pages as a PDF to a file and passes the file to
 * success. The print job (or the WebView) is kept in ref so it stays alive meanwhile.
 */
class PrintChromeClient private constructor(
    private val webView: WebView,
    private val ref: Ref.ObjectRef<Any?>,
    private val printManager: PrintManager?,
    private val jobName: String,
    private val adapter: PrintDocumentAdapter,
    private val attributes: PrintAttributes,
    private val file: File?,
    private val success: MappedFunction?,
) : WebChromeClient() {
    /**
     * Set on the first complete load so a repeated report of 100 cannot start a second print job
     * or write.
     */
    private var started = false

    constructor(
        webView: WebView,
        ref: Ref.ObjectRef<Any?>,
        printManager: PrintManager,
        jobName: String,
        adapter: PrintDocumentAdapter,
        attributes: PrintAttributes,
    ) : this(webView, ref, printManager, jobName, adapter, attributes, null, null)

    constructor(
        webView: WebView,
        ref: Ref.ObjectRef<Any?>,
        attributes: PrintAttributes,
        adapter: PrintDocumentAdapter,
        file: File?,
        success: MappedFunction,
    ) : this(webView, ref, null, "", adapter, attributes, file, success)

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Below 100 the HTML is still loading and printing it would miss content.
        if (newProgress < 100 || started) return
        started = true
        if (printManager != null) {
            ref.element = printManager.print(jobName, adapter, attributes)
        } else {
            ref.element = webView
            writePdf()
        }
    }

    private fun writePdf() {
        // With no file, nothing is written and success is never called, but the WebView is still
        // held in ref.
        val target = file ?: return
        adapter.onStart()
        adapter.onLayout(null, attributes, CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                // The file is created if missing and truncated, so an older, longer file leaves no
                // trailing bytes.
                val descriptor = ParcelFileDescriptor.open(
                    target,
                    ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE or ParcelFileDescriptor.MODE_READ_WRITE
                )
                // Writes every page the layout produced, not a chosen range.
                adapter.onWrite(arrayOf(PageRange.ALL_PAGES), descriptor, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                    override fun onWriteFinished(pages: Array<out PageRange>?) {
                        // The descriptor is closed before success gets the file, so the receiver
                        // reads a finished file.
                        descriptor.close()
                        // Ends the adapter session opened by onStart.
                        adapter.onFinish()
                        success?.invoke(target)
                    }
                })
            }
        }, null)
    }
}
