package progress

import com.google.api.client.googleapis.media.MediaHttpDownloader
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener

/**
 * Passes a Drive download's progress on as a percentage, at least [step] percent apart, and once
 * more with done = true when the download completes.
 */
class DownloadProgressListener(private val step: Int, private var done: Boolean) : MediaHttpDownloaderProgressListener {
    var callback: (progress: Int, done: Boolean) -> Unit = { _, _ -> }
    private var reported = -1

    override fun progressChanged(downloader: MediaHttpDownloader) {
        when (downloader.downloadState) {
            MediaHttpDownloader.DownloadState.MEDIA_IN_PROGRESS -> {
                val percent = (downloader.progress * 100).toInt()
                if (reported < 0 || percent - reported >= step) {
                    reported = percent
                    callback(percent, false)
                }
            }
            MediaHttpDownloader.DownloadState.MEDIA_COMPLETE -> if (!done) {
                done = true
                callback(100, true)
            }
            else -> Unit
        }
    }
}
