package app.settings

import androidx.compose.runtime.State

/** Holds a flag a back action reads (MultiCaseAction kind 9): true shows the confirm dialog. */
interface FlagHolder {
    val flag: State<Boolean>
}
