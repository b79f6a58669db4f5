package app.state

/**
 * The state of a notes list screen: InitialState until the notes load, then SuccessState.
 */
sealed interface UiState

data object InitialState : UiState
