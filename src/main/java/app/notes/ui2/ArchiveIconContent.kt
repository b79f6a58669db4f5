/*
 * Builds centred empty-state content for an animated visibility block: a large outline icon above
 * a caption, both coloured from the accent palette rather than the Material theme.
 */
package app.notes.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.EmptyNoteIcon
import app.ui.accent.LocalAccentColors

/**
 * Returns a composable lambda instead of drawing directly, so the caller can hand it to
 * AnimatedVisibility as content; the caller's modifier is extended to fill the space with 24 dp
 * padding.
 */
fun ArchiveIconContent(modifier: Modifier, label: String): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Decorative only, so it has no content description; the caption below carries the
        // meaning.
        Icon(
            imageVector = EmptyNoteIcon.getEmptyNote(),
            contentDescription = null,
            modifier = Modifier.size(96.dp),
            tint = LocalAccentColors.current.iconTint
        )
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 24.dp),
            color = LocalAccentColors.current.hintText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
