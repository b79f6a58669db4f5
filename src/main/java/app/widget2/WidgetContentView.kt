/*
 * Draws the note widget on top of BaseWidgetContent, which supplies the click actions. Content
 * picks one of two layouts. With no note bound, it shows an icon tile that runs widgetClickAction
 * for the widget id. With a note, it wraps the note in a theme chosen by its category and fills
 * the tile with the note body, and the whole tile runs noteClickAction. TextContent and
 * TaskListContent are public, and each wraps its rows in a LazyColumn where every row carries the
 * same action it was given.
 */
package app.widget2

import com.lanvavia.notes.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import app.model.Note
import app.model.NoteTask
import app.notes.format
import app.notes.ui.SettingsLambda
import app.widget.theme.WidgetTheme

class WidgetContentView : BaseWidgetContent() {

    @Composable
    override fun Content(appWidgetId: Int, note: Note?) {
        // A null note means no note is bound to this widget id yet, so the icon tile is drawn
        // instead of an empty note.
        if (note == null) {
            IconContent(appWidgetId)
        } else {
            WidgetTheme(note.category) {
                NoteContent(note)
            }
        }
    }

    @Composable
    fun IconContent(appWidgetId: Int) {
        val context = LocalContext.current
        // The icon tile is tinted with the theme's primary colour, while a note tile uses the
        // surface colour.
        val modifier = GlanceModifier.fillMaxSize()
            .background(ImageProvider(2131230847), colorFilter = ColorFilter.tint(WidgetTheme.colors.primary))
            .clickable(widgetClickAction(appWidgetId))
        Column(modifier = modifier.padding(12.dp)) {
            Image(
                provider = ImageProvider(R.drawable.ic_notes),
                contentDescription = context.getString(app.actions.R.string.strings_app_logo)
            )
        }
    }

    @Composable
    fun NoteContent(note: Note) {
        val modifier = GlanceModifier.fillMaxSize()
            .background(ImageProvider(2131230847), colorFilter = ColorFilter.tint(WidgetTheme.colors.surface))
            .clickable(noteClickAction(note))
        // Bottom padding is left out, so the list can run to the bottom edge of the tile.
        Column(modifier = modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp)) {
            // The column's compiled body (SettingsLambda's widget branch): the title, then the text
            // or one row per task.
            SettingsLambda(WIDGET_NOTE_BODY, note, this@WidgetContentView)(this)
        }
    }

    private companion object {
        /** SettingsLambda's case id for a note widget's body (any id past its screen cases). */
        const val WIDGET_NOTE_BODY = 7
    }

    @Composable
    fun TextContent(
        content: String,
        isTextCopy: Boolean,
        action: Action
    ) {
        // All of the text goes into one item, so a long note scrolls as a single block inside the
        // widget.
        LazyColumn(modifier = GlanceModifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            item {
                Text(
                    text = content.format(isTextCopy),
                    modifier = GlanceModifier.fillMaxWidth().clickable(action)
                )
            }
        }
    }

    @Composable
    fun TaskListContent(
        isTextCopy: Boolean,
        taskList: List<NoteTask>,
        action: Action
    ) {
        LazyColumn(modifier = GlanceModifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            // A task with null text shows an empty row. Every row runs the same action, so tapping
            // a task does not change that task alone.
            items(taskList) { task ->
                Text(
                    text = task.text.orEmpty().format(isTextCopy),
                    modifier = GlanceModifier.fillMaxWidth().clickable(action)
                )
            }
        }
    }
}
