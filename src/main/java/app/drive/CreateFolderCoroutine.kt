/*
 * Makes sure a Drive folder with the given name exists and hands its ID back through the shared
 * reference. A folder the repository already resolves is reused; otherwise a new one is created.
 * Failures are only logged, so the reference keeps whatever it last held.
 */
package app.drive

import timber.log.Timber
import android.util.Log
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import kotlin.jvm.internal.Ref

internal class CreateFolderCoroutine(
    private val repository: DriveProvider,
    private val drive: Drive,
    private val folderName: String,
    private val spaces: String,
    private val folderIdRef: Ref.ObjectRef<String?>
) {
    suspend fun run() {
        try {
            folderIdRef.element = repository.resolveFolderId(folderName, spaces)
            Timber.d("createFolder, folderId: ${folderIdRef.element}")
            // A found ID ends the work here, before any request is counted or any folder is
            // created.
            if (folderIdRef.element != null) return
            repository.recordRequest()
            val metadata = File().apply {
                this.name = folderName
                this.mimeType = "application/vnd.google-apps.folder"
            }
            // Only id and name are asked back, and the id is what the reference keeps.
            val created = drive.files().create(metadata).setFields("id, name").execute()
            Timber.d("createFolder, created: $created")
            folderIdRef.element = created.id
        } catch (e: Exception) {
            Log.e("DriveProvider", "logError: ", e)
        }
    }
}
