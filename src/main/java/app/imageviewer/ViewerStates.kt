package app.imageviewer

import app.backup.BackupManager
import androidx.compose.foundation.layout.fillMaxSize
import app.model.Media
import app.model.MediaType
import app.model.Note

/** The viewer's state (app.ui.state.ViewerState) under the name this package uses. */
typealias ViewerState = app.ui.state.ViewerState

/** The note is still being read. */
object Loading : ViewerState

/** The note's image attachments, in order. */
val Note.images: List<Media> get() = mediaList.filter { it.type == MediaType.IMAGE }

/** The backup's status, as the viewer follows it. */
val BackupManager.statusFlow get() = status

/** The viewer's view model under its dependency-container name. */
typealias ItemInfo = ImageViewerViewModel

/** The page counter bar: back, title, then the actions. */
@androidx.compose.runtime.Composable
fun AppTopBar(
    modifier: androidx.compose.ui.Modifier,
    title: String,
    backgroundColor: androidx.compose.ui.graphics.Color,
    titleStyle: androidx.compose.ui.text.TextStyle,
    onBack: () -> Unit,
    actions: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) = app.notes.ui.VoiceNoteEntry(
    modifier = modifier,
    text = title,
    containerColor = backgroundColor,
    titleStyle = titleStyle,
    onNavigationClick = onBack,
    actions = actions,
)

/** A centred progress indicator while the note is read. */
@androidx.compose.runtime.Composable
fun LoadingIndicator() {
    androidx.compose.foundation.layout.Box(
        androidx.compose.ui.Modifier.fillMaxSize(),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        androidx.compose.material3.CircularProgressIndicator(color = app.ui.accent.LocalAccentColors.current.accent)
    }
}
