/*
 * Records a finished Drive upload, then continues uploading through beginUploadWithDefault.
 */
package app.backup

import app.notes.dao.upsertUploadedFile
import app.notes.voyager.StateTransformFactory
import java.io.File
import com.google.api.services.drive.model.File as DriveFile

internal suspend fun BackupManager.handleUploadedFile(localFile: File, uploadedFile: DriveFile?) {
    // A null upload result skips the database write, but the upload still continues.
    uploadedFile?.let {
        val mediaDao = mediaDao
        mediaDao.upsertUploadedFile(it.id, localFile.path)
    }
    beginUploadWithDefault(StateTransformFactory(7))
}
