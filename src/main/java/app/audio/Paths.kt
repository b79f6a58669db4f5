package app.audio

/** Audio attachments are the note's media of type AUDIO. */
object Paths {
    typealias AudioData = app.model.Media
}
