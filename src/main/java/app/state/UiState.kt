package app.state

/** State of a notes list: InitialState until the first notes arrive, then SuccessState. */
sealed interface UiState

/** No notes loaded yet. */
data object InitialState : UiState
