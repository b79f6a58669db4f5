/*
 * Finds a folder's ID from a folder name and a parent name, then uploads the non-null files as
 * JSON into that folder and returns the ID of the upload's result. The scope's isActive is polled
 * for cancellation, and progress is passed on as a Float.
 */
package app.drive

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class CreateFolderJob(
    private val provider: DriveProvider,
    private val folderName: String,
    private val parentName: String,
    private val files: List<Any?>,
    private val mimeType: String,
    private val description: String,
    private val onProgress: ((Float) -> Unit)?,
) {

    suspend operator fun invoke(scope: CoroutineScope): Result<String?> {
        try {
            // If the folder ID is null, !! throws here and the catch below returns it as
            // Result.failure.
            val folderId = provider.resolveFolderId(
                folderName,
                parentName
            )!!

            return provider.uploadJson(
                files.filterNotNull(),
                mimeType,
                folderId,
                description,
                { scope.isActive },
                { progress -> onProgress?.invoke(progress.toFloat()) },
            ).map { it.id }
        } catch (e: NullPointerException) {
            return Result.failure(e)
        }
    }


}
