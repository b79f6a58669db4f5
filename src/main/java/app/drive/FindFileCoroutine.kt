/*
 * Looks up a file by exact name inside one parent folder and returns the most recently modified
 * match, or null when there is none. Errors are logged and returned as a failed Result.
 */
package app.drive

import android.util.Log
import com.google.api.services.drive.model.File

internal class FindFileCoroutine(
    private val repository: DriveProvider,
    private val fileName: String,
    private val parentId: String,
    private val spaces: String
) {
    suspend fun run(): Result<File?> = runCatching {
        repository.recordRequest()
        val drive = repository.getCachedDrive()!!
        // Escape backslashes and quotes for the Drive query syntax
        val safeName = fileName.replace("\\", "\\\\").replace("'", "\\'")
        // The parent ID is also quoted in the query, so it gets the same escaping.
        val safeParent = parentId.replace("\\", "\\\\").replace("'", "\\'")
        drive.files().list()
            .setQ("name = '$safeName' and '$safeParent' in parents")
            .setSpaces(spaces)
            .setOrderBy("modifiedTime desc")
            .setFields("*")
            .execute()
            .files
            .firstOrNull()
    }.also { r -> r.exceptionOrNull()?.let { Log.e("DriveProvider", "logError: ", it) } }
}
