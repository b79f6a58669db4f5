/*
 * Applies one of four updates, chosen by kind and using value, to the receiver it is invoked with.
 * Kinds 0 and 1 return a changed copy of a LoadProgress, kind 2 sets progress bar semantics and
 * returns Unit, and any other kind returns a BrushState copy. The receiver must match the kind, or
 * the cast throws.
 */
package app.backup

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import app.brush.BrushState
import app.state.LoadProgress

class NoteStateUpdater(
    val kind: Int,
    val value: Float
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                // Upload progress: one more item done, new progress value
                val progress = receiver as LoadProgress
                // For example, done 3 with value 0.4 gives done 4 and progress 0.4.
                progress.copy(done = progress.done + 1, progress = value)
            }
            1 -> {
                // Download progress: only the progress value changes
                val progress = receiver as LoadProgress
                progress.copy(progress = value)
            }
            2 -> {
                val semantics = receiver as SemanticsPropertyReceiver
                semantics.progressBarRangeInfo = ProgressBarRangeInfo(value, 0f..1f)
                Unit
            }
            else -> {
                // Current brush: only the stroke width changes
                val brush = receiver as BrushState
                brush.copy(strokeWidth = value)
            }
        }
    }
}
