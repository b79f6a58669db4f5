/*
 * Fills the note editor's top bar row with its actions in a fixed order: an undo/redo group, a
 * color-fill button, a pin toggle, and then the content the caller supplies. Both icons are built
 * from vector path data the first time they are needed and stored in holder objects, so later
 * recompositions reuse the stored ImageVector. Tints come from the constructor values. The
 * color-fill icon uses the theme accent unless the display mode is NONE, and the pin icon switches
 * to pinnedColor while the note is pinned. The callbacks are handed to the buttons unchanged.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.ColorFillIcon
import app.icons.PinIconHolder
import app.icons.PinIcon as PinnedIcon
import app.model.ExportType
import app.model.ImageState as NoteColor
import app.richtext.UndoManager
import app.ui.accent.LocalAccentColors
import app.ui.components.iconButton

/**
 * All inputs are read-only constructor values, so the instance can be passed directly as
 * composable row content. Showing different state takes a new instance.
 */
class NoteTopBarContent(
    val exportType: ExportType,
    val noteState: UndoManager,
    val readOnly: Boolean,
    val onNavigate: () -> Unit,
    val displayMode: NoteColor,
    val contentColor: Color,
    val onAction: () -> Unit,
    val isPinned: Boolean,
    val pinnedColor: Color,
    val extraContent: @Composable RowScope.() -> Unit,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Captured once so that the undo/redo group and both buttons share the same fallback tint.
        val defaultColor = contentColor
        with(scope) {
            // Undo/redo controls are only shown for editable text notes with history.
            AnimatedVisibility(
                visible = exportType == ExportType.TEXT && (noteState.undoStack.isNotEmpty() || noteState.redoStack.isNotEmpty()) && !readOnly,
                modifier = Modifier.padding(end = 8.dp),
                enter = fadeIn(),
                exit = fadeOut(),
                content = UndoRedoContent(noteState, defaultColor),
            )
            // This button is bound to onNavigate, not onAction, so tapping the color-fill icon
            // runs the navigation callback.
            iconButton(
                onClick = onNavigate,
                icon = ColorFillIcon.icon ?: run {
                    // Runs only while ColorFillIcon.icon is null. The also below stores the result
                    // there, so later calls return the stored vector and skip the builder.
                    ImageVector.Builder(
                        name = "ColorFill",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                    ).apply {
                        // Stroke-only path (fill null) with round caps and joins, 2 units wide on
                        // a 24 by 24 viewport.
                        path(
                            fill = null,
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2.0f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 1.0f,
                            pathFillType = PathFillType.NonZero,
                        ) {
                            moveTo(9.50136f, 3.6086f)
                            lineTo(2.85328f, 10.1108f)
                            curveTo(2.5008f, 10.4557f, 2.3027f, 10.9234f, 2.3027f, 11.411f)
                            curveTo(2.3027f, 11.8987f, 2.5008f, 12.3664f, 2.8533f, 12.7113f)
                            lineTo(8.17099f, 17.9132f)
                            curveTo(8.3456f, 18.0842f, 8.553f, 18.2199f, 8.7813f, 18.3124f)
                            curveTo(9.0096f, 18.405f, 9.2543f, 18.4526f, 9.5014f, 18.4526f)
                            curveTo(9.7485f, 18.4526f, 9.9932f, 18.405f, 10.2214f, 18.3124f)
                            curveTo(10.4497f, 18.2199f, 10.6571f, 18.0842f, 10.8317f, 17.9132f)
                            lineTo(17.4789f, 11.411f)
                            lineTo(9.50136f, 3.6086f)
                            close()
                            // After close, a second moveTo starts an open subpath that is never
                            // closed, so it renders as a single stroked segment and not as a
                            // shape.
                            moveTo(9.50136f, 3.6086f)
                            lineTo(8.17193f, 2.30835f)
                        }
                        // A separate stroke-only path whose miter limit is 1.5 instead of 1.0. Its
                        // four curves close into one shape drawn apart from the first path.
                        path(
                            fill = null,
                            stroke = SolidColor(Color(0xFF000000)),
                            strokeLineWidth = 2.0f,
                            strokeLineCap = StrokeCap.Round,
                            strokeLineJoin = StrokeJoin.Round,
                            strokeLineMiter = 1.5f,
                            pathFillType = PathFillType.NonZero,
                        ) {
                            moveTo(19.1799f, 14.4392f)
                            curveTo(19.1799f, 14.4392f, 22.0005f, 17.1914f, 22.0005f, 18.9331f)
                            curveTo(22.0005f, 20.4549f, 20.736f, 21.6917f, 19.1799f, 21.6917f)
                            curveTo(17.6239f, 21.6917f, 16.3707f, 20.4549f, 16.3594f, 18.9331f)
                            curveTo(16.3688f, 17.1905f, 19.1799f, 14.4392f, 19.1799f, 14.4392f)
                            close()
                        }
                    }.build().also { ColorFillIcon.icon = it }
                },
                iconTint = if (displayMode == NoteColor.NONE) defaultColor
                else LocalAccentColors.current.accent,
            )
            // The elvis binds inside the else branch. The pinned state always takes
            // PinnedIcon.getCachedIcon(), and the builder below runs only for the unpinned icon
            // when PinIconHolder.icon is null.
            val pinVector = if (isPinned) PinnedIcon.getCachedIcon() else PinIconHolder.icon ?: run {
                // With autoMirror set, the pin is drawn flipped horizontally when the layout
                // direction is right-to-left.
                ImageVector.Builder(
                    name = "Pin",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                    autoMirror = true,
                ).apply {
                    // The group is given no transform arguments, so it only wraps the single path
                    // and does not move or scale it.
                    group {
                        // Filled with the EvenOdd rule, so where the second contour, started by
                        // the later moveTo, overlaps the first, that area is left unfilled rather
                        // than painted twice.
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            stroke = null,
                            strokeLineWidth = 0.0f,
                            strokeLineCap = StrokeCap.Butt,
                            strokeLineJoin = StrokeJoin.Miter,
                            strokeLineMiter = 4.0f,
                            pathFillType = PathFillType.EvenOdd,
                        ) {
                            moveTo(16.735f, 2.835f)
                            curveTo(16.3945f, 2.4944f, 15.9426f, 2.288f, 15.4622f, 2.2538f)
                            curveTo(14.9818f, 2.2197f, 14.5052f, 2.36f, 14.12f, 2.649f)
                            lineTo(11.207f, 4.834f)
                            curveTo(9.9969f, 5.7418f, 8.5775f, 6.3299f, 7.08f, 6.544f)
                            lineTo(4.903f, 6.854f)
                            curveTo(4.173f, 6.959f, 3.638f, 7.745f, 3.99f, 8.516f)
                            curveTo(4.321f, 9.239f, 5.375f, 11.145f, 8.35f, 14.236f)
                            lineTo(4.172f, 18.414f)
                            curveTo(4.0765f, 18.5063f, 4.0003f, 18.6166f, 3.9479f, 18.7386f)
                            curveTo(3.8955f, 18.8606f, 3.8679f, 18.9918f, 3.8667f, 19.1246f)
                            curveTo(3.8656f, 19.2574f, 3.8909f, 19.3891f, 3.9412f, 19.512f)
                            curveTo(3.9915f, 19.6349f, 4.0657f, 19.7465f, 4.1596f, 19.8404f)
                            curveTo(4.2535f, 19.9343f, 4.3651f, 20.0086f, 4.488f, 20.0588f)
                            curveTo(4.6109f, 20.1091f, 4.7426f, 20.1344f, 4.8754f, 20.1333f)
                            curveTo(5.0082f, 20.1321f, 5.1394f, 20.1045f, 5.2614f, 20.0521f)
                            curveTo(5.3834f, 19.9997f, 5.4937f, 19.9235f, 5.586f, 19.828f)
                            lineTo(9.764f, 15.65f)
                            curveTo(12.855f, 18.625f, 14.761f, 19.679f, 15.484f, 20.01f)
                            curveTo(16.254f, 20.362f, 17.041f, 19.827f, 17.145f, 19.097f)
                            lineTo(17.456f, 16.92f)
                            curveTo(17.6701f, 15.4225f, 18.2582f, 14.0031f, 19.166f, 12.793f)
                            lineTo(21.35f, 9.88f)
                            curveTo(21.639f, 9.4948f, 21.7794f, 9.0182f, 21.7452f, 8.5378f)
                            curveTo(21.711f, 8.0574f, 21.5046f, 7.6055f, 21.164f, 7.265f)
                            lineTo(16.735f, 2.835f)
                            close()
                            moveTo(15.32f, 4.25f)
                            lineTo(19.75f, 8.68f)
                            lineTo(17.566f, 11.594f)
                            curveTo(16.4565f, 13.073f, 15.7377f, 14.8078f, 15.476f, 16.638f)
                            lineTo(15.333f, 17.639f)
                            curveTo(14.353f, 17.015f, 12.73f, 15.802f, 10.464f, 13.536f)
                            curveTo(8.2f, 11.27f, 6.986f, 9.648f, 6.362f, 8.668f)
                            lineTo(7.362f, 8.525f)
                            curveTo(9.1926f, 8.2635f, 10.9277f, 7.5447f, 12.407f, 6.435f)
                            lineTo(15.32f, 4.25f)
                            close()
                        }
                    }
                }.build().also { PinIconHolder.icon = it }
            }
            // The content description is looked up by a raw integer resource id. The tint changes
            // with the same isPinned flag that picks the icon, so icon and color always switch
            // together.
            iconButton(
                onClick = onAction,
                icon = pinVector,
                contentDescription = stringResource(2131820550),
                iconTint = if (isPinned) pinnedColor else defaultColor,
            )
            // The caller's content is drawn last, after the pin button, inside the same row scope.
            extraContent(scope)
        }
    }
}
