/*
 * Holds a load's reason, its progress and a list of file names.
 */
package app.state

data class LoadingState(
    val reason: LoadingReason,
    val progress: LoadProgress,
    val files: List<String>
) : LoadState
