package app.model

/**
 * How many files a Drive upload run sent and how many failed.
 */
data class UploadResult(
    val uploadedCount: Int,
    val failedCount: Int
)
