/*
 * Material 3 button composables for the notes UI, with default colors taken from
 * LocalAccentColors. BasicNoteButton is the shared clickable base: a clipped Box with the Button
 * role that centers a padded Row of content. defaultIconButton and textButton draw on that base.
 * ElevatedTextButton passes its fixed text style to defaultTextButton, which wraps Material's
 * ElevatedButton. ElevatedIconButton wraps a FloatingActionButton and gives it a shadow tinted
 * with the container color.
 */
package app.notes.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import app.ui.accent.LocalAccentColors
import app.ads.base.thenIf
import app.dimens.Dimens

// ---------------------------------------------------------------------
// Basic clickable container
// ---------------------------------------------------------------------

/**
 * Shared base for note-styled buttons.
 *
 * Clips to [shape], handles clicks with [indication] (an accent-colored
 * ripple by default) and centers [content] in a padded row.
 */
@Composable
@NonRestartableComposable
fun BasicNoteButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = ripple(color = LocalAccentColors.current.ripple),
    content: @Composable RowScope.() -> Unit
) {
    // Background and elevation are fixed here, so elevationPx is 0f and the check below picks the
    // plain Modifier; the graphicsLayer branch is reached only for a positive elevation.
    val backgroundColor = Color.Transparent
    val elevation = 0.dp
    // Converts dp to pixels with the current density; for example 4.dp at density 2.5 gives 10f.
    val elevationPx: Float = with(LocalDensity.current) { elevation.toPx() }

    val shadowModifier =
        if (elevationPx > 0f) {
            // clip = false keeps the layer from cutting off its own shadow, and the clip(shape)
            // call below clips the content itself.
            Modifier.graphicsLayer(shadowElevation = elevationPx, shape = shape, clip = false)
        } else Modifier

    // Modifier order matters here: the shape is clipped before clickable, so the ripple and the
    // touch feedback stay inside the shape. propagateMinConstraints passes the Box's minimum size
    // to the Row, so a caller's size modifier stretches the Row and its content stays centered.
    Box(
        modifier = modifier
            .then(shadowModifier)
            .background(backgroundColor, shape)
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClickLabel = null,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true
    ) {
        // The padding sits inside the clickable Box, so taps on the padded margin still trigger
        // onClick.
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}

// ---------------------------------------------------------------------
// Text buttons
// ---------------------------------------------------------------------

/**
 * Text button with a large bold label and a minimum height.
 */
@Composable
fun ElevatedTextButton(
    text: String,
    modifier: Modifier,
    enabled: Boolean = true,
    containerColor: Color = LocalAccentColors.current.primary,
    contentColor: Color = LocalAccentColors.current.onPrimary,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, then defaultMinSize raises only the minimum height to
    // Dimens.ButtonMinHeight, so a larger height from the caller still applies. The label uses
    // labelLarge at 18sp bold instead of the plain labelLarge default.
    defaultTextButton(
        text = text,
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = Dimens.ButtonMinHeight),
        enabled = enabled,
        minLines = minLines,
        maxLines = maxLines,
        containerColor = containerColor,
        contentColor = contentColor,
        textStyle = MaterialTheme.typography.labelLarge.copy(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * Material button showing [text]; disabled colors are the given colors at 30% alpha.
 */
@Composable
fun defaultTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    containerColor: Color = LocalAccentColors.current.primary,
    contentColor: Color = LocalAccentColors.current.onPrimary,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge
) {
    // The disabled colors replace the alpha rather than multiplying it. An opaque container
    // becomes alpha 0.3 when disabled, and so does a container that was already half transparent.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor.copy(alpha = 0.3f),
            disabledContentColor = contentColor.copy(alpha = 0.3f)
        )
    ) {
        // LocalContentColor is what ElevatedButton provides from the colors above, so the text
        // switches to the 0.3-alpha content color while the button is disabled.
        Text(
            text = text,
            color = LocalContentColor.current,
            minLines = minLines,
            maxLines = maxLines,
            style = textStyle
        )
    }
}

// ---------------------------------------------------------------------
// Icon buttons
// ---------------------------------------------------------------------

/**
 * Circular icon button with a drop shadow tinted by [containerColor].
 */
@Composable
fun ElevatedIconButton(
    onClick: () -> Unit,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    elevation: Dp,
    size: Dp = 72.dp,
    iconSize: Dp = 36.dp,
    containerColor: Color = LocalAccentColors.current.primary,
    contentColor: Color = LocalAccentColors.current.onPrimary
) {
    val shape = CircleShape

    // Shadow is only added for a positive elevation.
    val baseModifier = modifier
        .size(size)
        .shadow(
            elevation = elevation,
            shape = shape,
            clip = false,
            ambientColor = containerColor,
            spotColor = containerColor
        )

    // All four FAB elevations are set to 0.dp, so Material adds no shadow of its own and the only
    // shadow comes from the tinted shadow modifier in baseModifier. If the two were combined, two
    // shadows would stack.
    FloatingActionButton(
        onClick = onClick,
        modifier = baseModifier,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp),
        interactionSource = null
    ) {
        // The icon is tinted explicitly with contentColor. With the defaults, a 36.dp icon fills
        // half of the 72.dp circle.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = contentColor
        )
    }
}

/**
 * Icon button built on [BasicNoteButton]; the ripple radius defaults to half of [size].
 */
@Composable
fun defaultIconButton(
    onClick: () -> Unit,
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    enabled: Boolean = true,
    contentDescription: String? = null,
    tint: Color? = LocalContentColor.current,
    iconSize: Dp = 24.dp,
    indication: Indication? = ripple(radius = if (size.isSpecified) size / 2 else Dp.Unspecified)
) {
    // Modifier.size is added only when size is specified, so passing Dp.Unspecified leaves the
    // caller's modifier to decide the bounds. In that case the default ripple radius is also
    // Unspecified. With the default size of 40.dp, the ripple radius is 20.dp, a circle as wide as
    // the button.
    BasicNoteButton(
        onClick = onClick,
        modifier = modifier.thenIf(size.isSpecified, Modifier.size(size)),
        enabled = enabled,
        indication = indication
    ) {
        // A null tint falls back to the content color provided at this point in the composition.
        val iconTint = tint ?: LocalContentColor.current
        // Passing enabled to BasicNoteButton switches the click off, while the tint below only
        // changes the look. Disabled icons get alpha 0.38 in absolute terms, so an opaque tint
        // goes from alpha 1.0 to 0.38.
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = if (enabled) iconTint else iconTint.copy(alpha = 0.38f)
        )
    }
}

/** [defaultIconButton] under the name and parameter names the sheets and settings rows use. */
@Composable
fun iconButton(
    onClick: () -> Unit,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    iconSize: Dp = 24.dp,
    tint: Color? = LocalContentColor.current,
    contentDescription: String? = null,
) = defaultIconButton(onClick, icon, modifier, size, contentDescription = contentDescription, tint = tint, iconSize = iconSize)

/** A plain clickable container ([BasicNoteButton]) under the name the recording sheet uses. */
@Composable
fun textButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    indication: Indication? = ripple(color = LocalAccentColors.current.ripple),
    content: @Composable RowScope.() -> Unit,
) = BasicNoteButton(onClick, modifier, indication = indication, content = content)
