package app.notes.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.Media
import app.ui.accent.LocalAccentColors

/** Content of the note's outlined card. */
internal class VoiceNoteCard(
    private val state: NoteItemState,
    private val query: String,
    private val highlightColor: Color,
    private val cardHeight: IntState,
    private val isDownloadingMedia: (Media) -> Boolean
) {
    /**
     * The column order is images, display text, text or task preview, status icons, then bottom
     * spacing.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Drive enter/exit animation using the state flag.
        scope.AnimatedVisibility(visible = state.hasImages) {
            // The images animate in and out and are present only while the note shows images.
            AnimatedNoteListContent(state, isDownloadingMedia, cardHeight)(this)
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

        // Text or task preview, with the search matches highlighted
        if (state.hasContent) {
            // Top padding is 8dp when display text sits above, and 12dp when the list is the first
            // text block.
            ContentContainer(
                LocalAccentColors.current.surface,
                Modifier
                    .padding(top = if (state.hasDisplayText) 8.dp else 12.dp)
                    .padding(horizontal = 12.dp)
            ) {
                NoteCardHighlightContent(state, query, highlightColor)(this)
            }
        }

        // The row is shown only when at least one of its three icons would be drawn, so no empty
        // padded row appears.
        scope.AnimatedVisibility(visible = state.hasAudio || state.hasLink || state.isReadOnly) {
            VoiceNoteIconsContent(state)(this)
        }

        if (!state.showPlaceholder) {
            // Cards with images only drop the 12dp bottom gap.
            Spacer(Modifier.height(12.dp))
        }
    }
}
