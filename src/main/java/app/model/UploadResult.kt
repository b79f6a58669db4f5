package app.model

/** Outcome of uploading a batch of media files to Drive. */
data class UploadResult(
    val successCount: Int,
    val failedCount: Int,
)
