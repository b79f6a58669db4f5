/*
 * Kinds of media a note can carry: images or audio.
 */
package app.model

enum class MediaType {
    IMAGE,
    AUDIO
}
