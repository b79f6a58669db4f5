/*
 * Wraps pieces of UI as composable lambdas tied to a receiver scope. Each function captures its
 * inputs when it is called, so a row, a lazy list or a Glance column can run the content later.
 * The search content uses Glance modifiers and reads its icon background colour from a composition
 * local. The recording content animates between states.
 */
package app.backup2

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.padding
import androidx.glance.layout.size
import app.audio.RecordingState
import app.calendar.CalendarHeader
import app.images.ImageRequest
import app.images.LocalImageLoader
import app.pages.PageState
import app.ui.WidgetBox
import app.ui.WidgetText
import app.ui.tintedBackground
import app.widget.LocalWidgetColors
import app.widget.SearchIcon

/**
 * AnimatedContent is keyed on the state value. Each change fades the old icon out while the new
 * one fades in, and both run together.
 */
fun recordButtonContent(recordingState: RecordingState): @Composable RowScope.() -> Unit = {
    AnimatedContent(
        recordingState,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "Recording"
    ) { state ->
        RecordingIcon(state)
    }
}

fun calendarHeaderItem(pageState: PageState): @Composable LazyItemScope.() -> Unit = {
    CalendarHeader(pageState)
}

fun searchWidgetContent(context: Context): @Composable ColumnScope.() -> Unit = {
    WidgetBox(
        GlanceModifier.size(42.dp).tintedBackground(2131230848, LocalWidgetColors.current.iconBackground),
        null
    ) {
        SearchIcon()
    }
    WidgetText(
        context.getString(2131820997),
        GlanceModifier.padding(top = 8.dp),
        fontSize = 16.sp
    )
}

/**
 * The image is loaded from the request's model, using the density and the image loader read from
 * the current composition.
 */
fun imageSlotContent(request: ImageRequest): @Composable (String) -> Unit = {
    val density = LocalDensity.current
    val imageLoader = LocalImageLoader.current
    imageLoader.load(request.model, density)
}
