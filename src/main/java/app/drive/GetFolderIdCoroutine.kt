/*
 * Searches the given spaces for a non-trashed folder with exactly the given name and writes its
 * ID, or null, into the shared reference. Pages are fetched until a match appears or Drive has no
 * more pages. Exceptions are not caught here.
 */
package app.drive

import timber.log.Timber
import com.google.api.services.drive.Drive
import kotlin.jvm.internal.Ref

internal class GetFolderIdCoroutine(
    private val repository: DriveProvider,
    private val drive: Drive,
    private val folderName: String,
    private val spaces: String,
    private val idRef: Ref.ObjectRef<String?>
) {
    suspend fun run() {
        var pageToken: String? = null
        // Escape backslashes and quotes for the Drive query syntax
        val safeName = folderName.replace("\\", "\\\\").replace("'", "\\'")
        do {
            repository.recordRequest()
            val result =
                drive.files().list()
                    .setQ("name='$safeName' and mimeType='application/vnd.google-apps.folder' and trashed=false")
                    .setSpaces(spaces)
                    .setFields("nextPageToken, files(name, id)")
                    .setPageToken(pageToken)
                    .execute()
            // The name is compared again exactly, and the first matching entry on a page wins.
            val folder = result.files.firstOrNull { it.name == folderName }
            idRef.element = folder?.id
            // A found folder drops the token and stops the loop; otherwise the next page is tried.
            // After the last page with no match, the reference stays null.
            pageToken = if (idRef.element == null) result.nextPageToken else null
            Timber.d("getFolderId, folderId: ${idRef.element} | pageToken: $pageToken")
        } while (pageToken != null)
    }
}
