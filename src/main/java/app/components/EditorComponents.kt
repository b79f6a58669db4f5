package app.components

import androidx.compose.foundation.Indication
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.notes.ui.defaultIconButton
import app.ui.call

// Buttons for code written in compiled Compose form: each takes the composer (and the changed
// and default flags) explicitly and draws the button in that composer's composition.

/** An icon button; [size] and [iconSize] of 0 keep the defaults. */
fun IconActionButton(
    onClick: () -> Unit,
    icon: ImageVector,
    modifier: Modifier?,
    size: Float,
    enabled: Boolean,
    contentDescription: String?,
    tint: Color,
    iconSize: Float,
    indication: Indication?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.call {
    defaultIconButton(
        onClick,
        icon,
        modifier ?: Modifier,
        size = if (size > 0f) size.dp else 40.dp,
        enabled = enabled,
        contentDescription = contentDescription,
        tint = tint,
        iconSize = if (iconSize > 0f) iconSize.dp else 24.dp,
    )
}

/** A menu row with [label]. */
fun TextActionButton(flags: Int, icon: ImageVector?, onClick: () -> Unit, modifier: Modifier?, composer: Composer, label: String) =
    composer.call { app.ui.TextActionButton(label, icon, onClick, modifier) }
