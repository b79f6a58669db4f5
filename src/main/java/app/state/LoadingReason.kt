package app.state

/**
 * What a running backup is doing.
 */
enum class LoadingReason {
    FETCHING,
    DOWNLOADING,
    UPLOADING
}
