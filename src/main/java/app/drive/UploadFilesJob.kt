/*
 * Uploads local files one at a time into a folder found by name, reports progress and completion
 * for each file through callbacks, and counts successes and failures. The scope's cancellation is
 * checked before each file and, through the isActive lambda, during each upload.
 */
package app.drive

import android.util.Log
import app.model.UploadResult
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import com.google.api.services.drive.model.File as DriveFile

class UploadFilesJob(
    private val provider: DriveProvider,
    private val folderName: String,
    private val parentName: String,
    private val files: List<File>,
    private val onProgress: (file: File, progress: Float) -> Unit,
    private val onFileDone: suspend (file: File, uploaded: DriveFile?) -> Unit,
) {

    // Returns how many files were uploaded and how many failed.
    suspend operator fun invoke(scope: CoroutineScope): UploadResult {
        var uploadedCount = 0
        var failedCount = 0
        try {
            val folderId = provider.resolveFolderId(folderName, parentName)!!
            // Cancellation is signalled by throwing, which the catch below absorbs, so the result
            // only counts files handled so far.
            if (!scope.isActive) throw IllegalArgumentException("Uploading is cancelled")
            files.forEach { file ->
                if (!scope.isActive) throw IllegalArgumentException("Uploading is cancelled")

                // Sends 0 before each upload so the caller's progress for this file starts fresh.
                onProgress(file, 0f)
                provider.uploadFile(
                    file,
                    folderId,
                    { scope.isActive },
                    { progress: Int ->
                        onProgress(file, progress.toFloat())
                    }
                ).onSuccess { uploaded ->
                    onFileDone(file, uploaded)
                    uploadedCount += 1
                }.onFailure {
                    // A failed upload still reports completion, with null, so the caller hears
                    // about every attempted file.
                    onFileDone(file, null)
                    failedCount += 1
                }
            }
        } catch (e: Exception) {
            // Every exception, including a null folder ID or cancellation, is only logged. For
            // example, cancelling after two uploads and one failure returns UploadResult(2, 1).
            Log.e("DriveProvider", "logError: ", e)
        }

        return UploadResult(uploadedCount, failedCount)
    }

}
