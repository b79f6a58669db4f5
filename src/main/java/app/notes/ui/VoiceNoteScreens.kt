/*
 * Offers an empty-state message row and two top app bar composables. VoiceNoteEntry turns a plain
 * string into the title and can suppress the caller's actions. It then passes everything to
 * VoiceNoteSurface, which builds the Material 3 TopAppBar with one container colour for both
 * scroll states and one content colour shared by the title and icons.
 */
package app.notes.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.icons.EmptyNoteIcon
import app.ui.accent.LocalAccentColors
import com.lanvavia.notes.R

/**
 * Takes no parameters. The icon tint and text colour come from LocalAccentColors, so they follow
 * whatever accent is provided higher in the composition.
 */
@Composable
fun VoiceNoteScreen() {
    // Centres the icon and the text vertically, with an 8dp gap between them.
    Row(
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(
            imageVector = EmptyNoteIcon.getEmptyNote(),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = LocalAccentColors.current.secondary
        )
        // The Text-level FontWeight.Normal applies only outside spans. The whole string is
        // appended inside the bold span, so all of it renders bold.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    // stringResource is read during composition, so the message follows the
                    // current configuration's locale.
                    append(stringResource(R.string.no_high_priority_notes))
                }
            },
            color = LocalAccentColors.current.accent,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.titleLarge
        )
    }

}

/**
 * The colour defaults read LocalAccentColors at the call site, so callers must pass colours
 * explicitly to get anything else.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VoiceNoteEntry(
    modifier: Modifier = Modifier,
    text: String = "",
    containerColor: Color = LocalAccentColors.current.background,
    contentColor: Color = LocalAccentColors.current.accent,
    titleStyle: TextStyle = MaterialTheme.typography.titleLarge,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    showActions: Boolean = true,
    onNavigationClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The title is always a single Text drawn in contentColor and titleStyle. The empty default
    // text gives a bar with no visible title.
    VoiceNoteSurface(
        modifier = modifier,
        title = { Text(text = text, color = contentColor, style = titleStyle) },
        containerColor = containerColor,
        contentColor = contentColor,
        windowInsets = windowInsets,
        onNavigationClick = onNavigationClick,
        actions = {
            if (showActions) {
                // When showActions is false, the slot still receives a lambda, but it composes
                // nothing.
                actions()
            }
        }
    )
}

/**
 * Unlike VoiceNoteEntry, this takes any composable as the title and requires both colours from the
 * caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VoiceNoteSurface(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    containerColor: Color,
    contentColor: Color,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    onNavigationClick: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit
) {
    // The bar keeps the same container color when scrolled; all icons and the title share the content color.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = containerColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor
    )
    // Each parameter goes straight to TopAppBar except onNavigationClick, which decides whether a
    // navigation icon exists at all.
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            if (onNavigationClick != null) {
                // When onNavigationClick is null, the slot stays empty, so there is no back button
                // and no click target.
                IconButton(onClick = onNavigationClick) {
                    // The AutoMirrored arrow flips in right-to-left layouts. It has no content
                    // description.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        },
        actions = actions,
        windowInsets = windowInsets,
        colors = colors
    )
}
