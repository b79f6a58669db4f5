package upload

import com.google.api.client.googleapis.media.MediaHttpUploader
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener

/**
 * Passes a Drive upload's progress on as a percentage of [length] bytes, and done = true when the
 * upload completes.
 */
class UploadProgressListener(private val length: Long) : MediaHttpUploaderProgressListener {
    var callback: (progress: Int, done: Boolean) -> Unit = { _, _ -> }

    override fun progressChanged(uploader: MediaHttpUploader) {
        when (uploader.uploadState) {
            MediaHttpUploader.UploadState.MEDIA_IN_PROGRESS ->
                callback(if (length > 0) (uploader.numBytesUploaded * 100 / length).toInt() else 0, false)
            MediaHttpUploader.UploadState.MEDIA_COMPLETE -> callback(100, true)
            else -> Unit
        }
    }
}
