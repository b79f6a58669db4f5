package app.drawing.ui

import androidx.compose.runtime.MutableState

/** The flag's current value. */
val MutableState<Boolean>.isChecked: Boolean get() = value
