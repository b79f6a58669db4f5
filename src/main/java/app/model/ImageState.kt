package app.model

/**
 * The colour category of a note. NONE keeps the plain surface colours (the last scheme of
 * OptionalAccentSurface); the others tint the note.
 */
enum class ImageState {
    YELLOW,
    RED,
    GREEN,
    BLUE,
    PINK,
    NONE
}
