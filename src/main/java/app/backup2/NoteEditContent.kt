/*
 * Lays out a note's detail card for the edit dialog: a vertically scrollable column on the app
 * surface color and dialog shape, in which DetailCardContent is composed with onSurface as the
 * default content color.
 */
package app.backup2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ads.base.appColors
import app.ads.base.appShapes
import app.ads.base.dialog
import app.mail.ResourceContextHolder
import app.ui.UiMessage
import app.ui.text

@Composable
internal fun NoteEditContent(
    note: UiMessage,
    settings: ResourceContextHolder,
    onDismiss: () -> Unit,
    onEdit: (Any?) -> Any?
) {
    val background = appColors().surface
    val shape = appShapes().dialog
    // Padding comes before background and clip, so the 16dp side margins stay outside the shaped
    // surface, while the scroll wraps everything so tall content can move.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .background(background, shape)
            .clip(appShapes().dialog)
    ) {
        CompositionLocalProvider(LocalContentColor provides appColors().onSurface) {
            DetailCardContent(note, settings, onDismiss, onEdit).invoke(currentComposer, 0)
        }
    }
}
