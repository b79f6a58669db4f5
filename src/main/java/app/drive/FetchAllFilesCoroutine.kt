/*
 * Lists every non-folder file in the given spaces by following page tokens until Drive returns
 * none. The whole walk is wrapped in a Result, so any failure, a missing cached client included,
 * yields a failure rather than a partial list.
 */
package app.drive

import timber.log.Timber
import com.google.api.services.drive.model.File

internal class FetchAllFilesCoroutine(
    private val repository: DriveProvider,
    private val spaces: String
) {
    suspend fun run(): Result<List<File>> {
        val result = runCatching {
            val drive = repository.getCachedDrive()!!
            val files = mutableListOf<File>()
            var pageToken: String? = null
            do {
                // Each page is counted as its own request.
                repository.recordRequest()
                val result =
                    drive.files().list()
                        .setQ("mimeType != 'application/vnd.google-apps.folder'")
                        .setSpaces(spaces)
                        .setFields("*")
                        .setPageToken(pageToken)
                        .execute()
                files.addAll(result.files)
                // A null token marks the last page and ends the loop.
                pageToken = result.nextPageToken
                Timber.d("getAllFiles, pageToken: $pageToken and files: ${result.files.joinToString { it.name }}")
            } while (pageToken != null)
            files
        }
        Timber.d("fetchAllFiles, OK[${result.isSuccess}] found ${result.getOrNull()?.size} files")
        return result
    }
}
