/*
 * Deletes one Drive file by ID and reports the outcome through the shared boolean, which is set
 * true only when the delete call returns without throwing.
 */
package app.drive

import android.util.Log
import kotlin.jvm.internal.Ref

internal class DeleteFileCoroutine(
    private val repository: DriveProvider,
    private val fileId: String,
    private val resultRef: Ref.BooleanRef
) {
    suspend fun run() {
        try {
            repository.recordRequest()
            val drive = repository.getCachedDrive()!!
            drive.files().delete(fileId).execute()
            resultRef.element = true
        } catch (e: Exception) {
            Log.e("DriveProvider", "logError: ", e)
        }
    }
}
