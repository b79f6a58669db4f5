package app.media

import input.AudioMimeType
import input.MediaInput
import input.NonImageInput

/** Maps a media input to the MIME type it requests. */
object MimeTypes {
    /** The MIME type for the [input], or `null` for a [NonImageInput]. */
    @JvmStatic
    fun mimeTypeOf(input: MediaInput): String? = when (input) {
        is AudioMimeType -> "image/*"
        is NonImageInput -> null
    }
}
