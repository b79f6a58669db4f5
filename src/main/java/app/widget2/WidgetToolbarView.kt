/*
 * Draws a compact one-line note widget. With no note bound, it shows an untinted icon box that
 * runs widgetClickAction. With a note, it shows a single line of text in a box themed by the
 * note's category, and tapping the box opens the note through noteClickAction.
 */
package app.widget2

import com.lanvavia.notes.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.Text
import app.model.ExportType
import app.model.Note
import app.notes.format
import app.widget.theme.WidgetTheme

class WidgetToolbarView : BaseWidgetContent() {

    @Composable
    override fun Content(
        appWidgetId: Int,
        note: Note?
    ) {
        if (note == null) {
            ToolbarIcon(appWidgetId)
        } else {
            WidgetTheme(note.category) {
                NoteTitle(note)
            }
        }
    }

    @Composable
    fun ToolbarIcon(appWidgetId: Int) {
        // Unlike the note tile, this background has no colour filter, so it keeps the image's own
        // colours.
        Box(
            modifier = GlanceModifier.fillMaxSize()
                .background(ImageProvider(2131230847))
                .clickable(widgetClickAction(appWidgetId))
        ) {
            Image(
                provider = ImageProvider(R.drawable.ic_notes),
                contentDescription = null
            )
        }
    }

    @Composable
    fun NoteTitle(note: Note) {
        // For example, a task note with an empty title and first task "Buy milk" shows "Buy milk"
        // after formatting. A task note with no tasks, or a text note with null content, shows an
        // empty string.
        var title = note.title
        // Without a title, the first task or the note text is shown instead
        if (title.isEmpty()) {
            // The locked flag is passed to format for both fallbacks, so a locked note's text goes
            // through format the same way either way.
            val locked = note.isLocked
            title = if (note.type == ExportType.TASK) {
                note.taskList.firstOrNull()?.text?.format(locked) ?: ""
            } else {
                note.content?.format(locked) ?: ""
            }
        }
        Box(
            modifier = GlanceModifier.fillMaxSize()
                .background(ImageProvider(2131230847), colorFilter = ColorFilter.tint(WidgetTheme.colors.surface))
                .clickable(noteClickAction(note))
                .padding(12.dp)
        ) {
            Text(text = title)
        }
    }
}
