/*
 * One undo history entry: html, selection, and a creation time defaulting to now.
 */
package app.richtext

import androidx.compose.ui.text.TextRange
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class StateSnapshot(
    val html: String,
    val selection: TextRange,
    val timestamp: Instant = Clock.System.now(),
)
