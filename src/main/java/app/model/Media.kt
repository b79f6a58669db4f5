/*
 * Describes a media item tied to a note by noteId, plus a helper that builds a copy bound to
 * another note.
 */
package app.model

import kotlinx.datetime.Instant

data class Media(
    val path: String,
    val noteId: Long,
    val mimeType: String,
    val type: MediaType,
    val dateCreated: Instant,
    val duration: Long,
    val cloudId: String?,
) {
    companion object {
        /**
         * Keeps every other field as is; same result as media.copy(noteId = noteId).
         */
        fun withNoteId(media: Media, noteId: Long): Media {
            return Media(
                media.path,
                noteId,
                media.mimeType,
                media.type,
                media.dateCreated,
                media.duration,
                media.cloudId
            )
        }
    }
}
