package app.state

/**
 * The backup's status: Ready when idle, a LoadingState while fetching, downloading or uploading.
 */
sealed interface LoadState {
    data object Ready : LoadState
}
