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

/**
 * The dialogs' main button (the app's elevated text button) with an explicit composer; colours of
 * 0 and lines of 0 left to their defaults (default mask bits 3 to 6).
 */
fun PrimaryButton(
    text: String,
    modifier: Modifier?,
    enabled: Boolean,
    containerColor: Long,
    contentColor: Long,
    minLines: Int,
    maxLines: Int,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.call {
    val colors = app.ui.accent.LocalAccentColors.current
    app.notes.ui.ElevatedTextButton(
        text,
        modifier ?: Modifier,
        enabled,
        if (defaults and 8 == 0) Color(containerColor.toULong()) else colors.primary,
        if (defaults and 16 == 0) Color(contentColor.toULong()) else colors.onPrimary,
        if (defaults and 32 == 0) minLines else 1,
        if (defaults and 64 == 0) maxLines else Int.MAX_VALUE,
        onClick,
    )
}
