/*
 * Turns results from image picking, document scanning, file picking, or a file the app wrote into
 * a callback call chosen by mode. Image results pass a list of uris with MediaType.IMAGE. File
 * results pass an empty string and a single uri, the same argument shape CaptureResultHandler uses
 * for recordings.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.model.MediaType
import app.util.LaunchState
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import java.io.File

internal class MediaResultHandler(
    private val mode: Int,
    private val callback: (Any?, Any?) -> Unit,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            // A picked image.
            0 -> {
                // A null uri produces no callback.
                val uri = value as Uri?
                if (uri != null) {
                    callback(listOf(uri), MediaType.IMAGE)
                }
            }
            // The result of the document scanner.
            1 -> {
                val result = value as ActivityResult
                // Every scan result clears isExternalActivityOpen, a cancelled one too.
                if (result.resultCode == Activity.RESULT_OK) {
                    val scanResult = GmsDocumentScanningResult.fromActivityResultIntent(result.data)
                    // Each scanned page contributes its image uri in page order, and a null scan
                    // result gives an empty list.
                    val uris = scanResult?.pages?.map { it.imageUri } ?: emptyList()
                    if (uris.isNotEmpty()) {
                        callback(uris, MediaType.IMAGE)
                    }
                }
                LaunchState.isExternalActivityOpen = false
            }
            // A picked file.
            2 -> {
                val uri = value as Uri?
                if (uri != null) {
                    // The empty string takes the place of the transcript that CaptureResultHandler
                    // passes in this position.
                    callback("", uri)
                }
                LaunchState.isExternalActivityOpen = false
            }
            // A file written by the app itself.
            else -> {
                // Every mode other than 0, 1 and 2 arrives here, and this branch leaves
                // isExternalActivityOpen unchanged.
                val file = value as File
                // Uri.fromFile turns the file into a file-scheme uri.
                callback("", Uri.fromFile(file))
            }
        }
    }
}
