package app.notes.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.accent.LocalAccentColors

/** Content of the note's outlined card. */
internal class VoiceNoteCard(
    private val state: NoteItemState,
    private val onExpandChange: (Boolean) -> Unit,
    private val showActionsProgress: State<Boolean>,
    private val voiceNoteLabel: String,
    private val voiceNoteAmountAmount: Long
) {
    /**
     * The column order is highlight, display text, tag list, status icons, then bottom spacing.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Drive enter/exit animation using the state flag.
        scope.AnimatedVisibility(visible = state.isGridMode) {
            // The highlight animates in and out and is present only in grid mode.
            NoteCardHighlightContent(
                state = state,
                onExpandChange = onExpandChange,
                showActionsProgress = showActionsProgress
            )
        }

        // Display text, limited to two lines
        if (state.hasDisplayText) {
            Text(
                text = state.displayText,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 12.dp),
                color = LocalAccentColors.current.duration,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleMedium
            )
        }

        // Tag list
        if (state.hasContent) {
            // Top padding is 8dp when display text sits above, and 12dp when the list is the first
            // text block.
            TaskList(
                LocalAccentColors.current.surface,
                Modifier
                    .padding(top = if (state.hasDisplayText) 8.dp else 12.dp)
                    .padding(horizontal = 12.dp)
            ) {
                TaskListContent(state, voiceNoteLabel, voiceNoteAmountAmount)
            }
        }

        // The row is shown only when at least one of its three icons would be drawn, so no empty
        // padded row appears.
        scope.AnimatedVisibility(visible = state.hasAudio || state.hasLink || state.isReadOnly) {
            VoiceNoteIconsContent(state)(this)
        }

        if (!state.isCompact) {
            // Compact cards drop the 12dp bottom gap.
            Spacer(Modifier.height(12.dp))
        }
    }
}
