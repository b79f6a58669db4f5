/*
 * Stores note media as files under the app's internal files directory, in an Images or Audios
 * folder. importMedia copies content from a URI, and saveImage encodes a bitmap as JPEG. Both run
 * on the injected dispatcher, build a unique file name and return a Media record, or null on any
 * exception. saveMediaList deletes the files of the given media in the background on
 * externalScope, and targetFile resolves a name inside the matching folder.
 */
package app.backup

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import app.model.Media
import app.model.MediaType
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import timber.log.Timber
import timber.log.Timber.Forest.d
import androidx.compose.ui.graphics.ImageBitmap as O_2
import androidx.compose.ui.graphics.asAndroidBitmap

class MediaRepo(
    private val context: Context,
    private val externalScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) {
    private val mediaDir = context.filesDir

    // Returns the file for the given name inside the folder of its media type, or null for other types
    fun targetFile(name: String, type: String?): File? {
        // The type is a MIME type ("image/png"); its top-level part picks the folder. A null type
        // falls through to else and returns null.
        val dir = when {
            type?.startsWith("image") == true -> File(mediaDir, "Images")
            type?.startsWith("audio") == true -> File(mediaDir, "Audios")
            else -> return null
        }
        // Creates the folder if it is missing, so the caller can write to the returned file; the
        // file itself is not created.
        dir.mkdirs()
        return File(dir, name)
    }

    fun saveMediaList(mediaList: List<Media>) {
        // Returns at once and deletion runs later on externalScope, so callers cannot tell when
        // the files are gone.
        externalScope.launch(dispatcher) {
            saveMediaListCoroutine(mediaList)
        }
    }

    /**
     * Deletes the files of media removed from their notes.
     */
    private suspend fun saveMediaListCoroutine(mediaList: List<Media>) {
        withContext(dispatcher) {
            // Each path is deleted on its own; a false result from File.delete for a missing file
            // is ignored and the loop goes on.
            mediaList.forEach { File(it.path).delete() }
        }
    }

    suspend fun importMedia(uri: Uri, type: MediaType): Media? {
        return withContext(dispatcher) {
            try {
                val dir = when (type) {
                    MediaType.IMAGE -> File(mediaDir, "Images")
                    MediaType.AUDIO -> File(mediaDir, "Audios")
                }
                val prefix = when (type) {
                    MediaType.IMAGE -> "Image"
                    MediaType.AUDIO -> "Audio"
                }

                val mimeType = context.contentResolver.getType(uri)
                // The extension comes from the resolver's MIME type when one is known. Without
                // one, images default to jpg and audio takes the extension of the URI's own file
                // name.
                val extension = if (mimeType != null) {
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                } else if (type == MediaType.IMAGE) {
                    "jpg"
                } else {
                    // toFile accepts only file: URIs; any other scheme throws, and the outer catch
                    // turns that into a null result.
                    uri.toFile().extension
                }
                d("mimeType: $mimeType, extension: $extension")
                // Nano time plus a random UUID keeps names distinct across quick repeated imports,
                // e.g. Audio_123456789_<uuid>.mp3.
                val imageName = prefix + "_" + System.nanoTime() + "_" + UUID.randomUUID() + "." + extension
                val file = File(dir, imageName)
                dir.mkdirs()
                file.createNewFile()
                // If the resolver opens no stream, the copy is skipped and the empty file is still
                // kept and returned.
                FileOutputStream(file).use { fileOutputStream ->
                    context.contentResolver.openInputStream(uri)?.use { inputStream ->
                        val buffer = ByteArray(8 * 1024)
                        var read: Int
                        var totalRead = 0L
                        // read returns -1 at end of stream; any 0 or more bytes read are written
                        // as they arrive.
                        while (inputStream.read(buffer).also { read = it } >= 0) {
                            fileOutputStream.write(buffer, 0, read)
                            totalRead += read
                        }
                    }
                }
                d("file: $file")
                // Duration is read from the copied file, in milliseconds as METADATA_KEY_DURATION
                // reports it. A missing or unparsable value, or a failing lookup, gives 0.
                val duration = if (type == MediaType.AUDIO) {
                    val mmr = MediaMetadataRetriever()
                    try {
                        mmr.setDataSource(file.path)
                        val duration =
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                ?.toLongOrNull()
                                ?: 0L
                        duration
                    } catch (e: Exception) {
                        Timber.tag("MediaRepo").e(e)
                        0L
                    } finally {
                        // Runs on every path, so the retriever is released even when setDataSource
                        // throws.
                        mmr.release()
                    }
                } else {
                    0L
                }

                d("duration: $duration")
                Media(
                    file.path,
                    0,
                    mimeType ?: "*/*",
                    type,
                    Clock.System.now(),
                    duration,
                    null
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.tag("MediaRepo").e(e)
                null
            }
        }
    }


    /**
     * Writes the bitmap as a quality-100 JPEG into Images and returns a Media record with a fixed
     * image/jpg type and zero duration; any exception is logged and yields null.
     */
    suspend fun saveImage(imageHolder: O_2, namePrefix: String?): Media? {
        return withContext(dispatcher) {
            try {
                // A null prefix falls back to Image, the same prefix importMedia uses for images.
                val prefix = namePrefix ?: "Image"
                val type = MediaType.IMAGE
                val dir = File(mediaDir, "Images")

                val imageName = prefix + "_" + System.nanoTime() + "_" + UUID.randomUUID() + ".jpg"
                val file = File(dir.absolutePath, imageName)
                dir.mkdirs()
                file.createNewFile()
                FileOutputStream(file).use { fileOutputStream ->
                    imageHolder.asAndroidBitmap().compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        fileOutputStream
                    )
                }
                d("file: $file")
                val media = Media(
                    file.path,
                    0,
                    "image/jpg",
                    type,
                    Clock.System.now(),
                    0,
                    null
                )
                media
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.tag("MediaRepo").e(e)
                null
            }
        }
    }
}
