/*
 * Draws a launcher toolbar as a single full-width row: an image background stretched to fill, the
 * notes icon, then three text buttons for creating a text note, creating a checklist and opening
 * the calendar. provideGlance only hands Content to provideContent and reads no widget state, so
 * every placed instance shows the same row. Each button starts MainActivity with one string
 * parameter naming its LaunchAction.
 */
package app.widget2

import com.lanvavia.notes.R
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.LocalContext
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.text.Text
import androidx.compose.ui.unit.dp
import app.ui.compose.LaunchAction
import com.lanvavia.notes.ui.MainActivity

/**
 * The toolbar widget: the app icon and a button for each launch action.
 * SizeMode.Single draws one layout, whatever size the host gives.
 */
class NoteGlanceWidget : GlanceAppWidget(2131493507) {

    override val sizeMode: SizeMode = SizeMode.Single

    /**
     * Neither the context nor the id changes the layout, so no per-instance setup has to happen
     * before drawing.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            Content()
        }
    }

    @Composable
    fun Content() {
        Row(
            modifier = GlanceModifier.fillMaxWidth()
                .appWidgetBackground()
                .background(ImageProvider(2131230846), ContentScale.FillBounds),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                provider = ImageProvider(R.drawable.ic_notes),
                contentDescription = null
            )
            // The buttons appear left to right in this order, centred as a group inside the row.
            ToolbarButton(R.string.widget_text_note, LaunchAction.CREATE_TEXT)
            ToolbarButton(R.string.checklist, LaunchAction.CREATE_TASK)
            ToolbarButton(R.string.nav_calendar, LaunchAction.OPEN_CALENDER)
        }
    }

    /** A toolbar button: opens the app with its action under ACTION_KEY, which MainActivity reads. */
    @Composable
    private fun ToolbarButton(label: Int, action: LaunchAction) {
        // The label is looked up through the Glance LocalContext each time the widget is drawn, so
        // it follows the current locale.
        Text(
            text = LocalContext.current.getString(label),
            modifier = GlanceModifier.padding(12.dp)
                .clickable(actionStartActivity<MainActivity>(actionParametersOf(ACTION_KEY to action.name)))
        )
    }

    companion object {
        /**
         * The value sent is the enum constant's name, for example "CREATE_TASK", so renaming a
         * LaunchAction constant changes what the activity receives.
         */
        val ACTION_KEY = ActionParameters.Key<String>("_extra_widget_action_")
    }
}
