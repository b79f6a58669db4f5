/*
 * Provides an overflow icon button that opens a Material 3 dropdown, plus a full-width menu entry
 * composable. DropdownMenuButton reads and changes visibility only through the ToggleState
 * extensions show, isVisible and dismiss, so every caller holding that state sees the same open or
 * closed menu. The icon vector is built only while the shared menuVerticalIcon holder is null and
 * is stored there afterwards. Both composables take their colors from LocalAccentColors.
 * TextActionButton puts its own icon and label in a Row instead of using the item's icon slots.
 */
package app.notes.ui

import app.ui.show
import app.ui.isVisible
import app.ui.dismiss
import app.icons.menuVerticalIcon
import app.mail.ToggleState
import app.ui.accent.LocalAccentColors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * Overflow icon button that opens a dropdown menu driven by [state].
 */
@Composable
fun DropdownMenuButton(
        state: ToggleState,
        content: @Composable ColumnScope.() -> Unit,
) {
    // wrapContentSize anchored at TopStart keeps the Box the size of the icon button, so the
    // DropdownMenu, which positions itself against its parent, opens from the button rather than
    // from a wider area.
    Box(modifier = Modifier.wrapContentSize(Alignment.TopStart)) {
        // Built once and cached for later compositions.
        val menuIcon = menuVerticalIcon ?: ImageVector.Builder(
                name = "MenuVertical",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
        ).apply {
            // One filled path with EvenOdd fill and no stroke, so the stroke width, cap, join and
            // miter arguments have no visible effect. The 24 by 24 viewport matches the 24dp
            // default size, so one path unit is one dp at that size.
            path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
            ) {
                // The first of three subpaths, each opened by moveTo and ended by close(), in
                // viewport units.
                moveTo(12f, 6.75f)
                curveTo(11.7702f, 6.75f, 11.5426f, 6.7047f, 11.3303f, 6.6168f)
                curveTo(11.118f, 6.5288f, 10.9251f, 6.3999f, 10.7626f, 6.2374f)
                curveTo(10.6001f, 6.0749f, 10.4712f, 5.882f, 10.3832f, 5.6697f)
                curveTo(10.2953f, 5.4574f, 10.25f, 5.2298f, 10.25f, 5.0f)
                curveTo(10.25f, 4.7702f, 10.2953f, 4.5426f, 10.3832f, 4.3303f)
                curveTo(10.4712f, 4.118f, 10.6001f, 3.9251f, 10.7626f, 3.7626f)
                curveTo(10.9251f, 3.6001f, 11.118f, 3.4712f, 11.3303f, 3.3832f)
                curveTo(11.5426f, 3.2953f, 11.7702f, 3.25f, 12.0f, 3.25f)
                curveTo(12.4641f, 3.25f, 12.9092f, 3.4344f, 13.2374f, 3.7626f)
                curveTo(13.5656f, 4.0908f, 13.75f, 4.5359f, 13.75f, 5.0f)
                curveTo(13.75f, 5.4641f, 13.5656f, 5.9092f, 13.2374f, 6.2374f)
                curveTo(12.9092f, 6.5656f, 12.4641f, 6.75f, 12.0f, 6.75f)
                close()
                moveTo(13.75f, 12.0f)
                curveTo(13.75f, 12.4641f, 13.5656f, 12.9092f, 13.2374f, 13.2374f)
                curveTo(12.9092f, 13.5656f, 12.4641f, 13.75f, 12.0f, 13.75f)
                curveTo(11.5359f, 13.75f, 11.0908f, 13.5656f, 10.7626f, 13.2374f)
                curveTo(10.4344f, 12.9092f, 10.25f, 12.4641f, 10.25f, 12.0f)
                curveTo(10.25f, 11.5359f, 10.4344f, 11.0908f, 10.7626f, 10.7626f)
                curveTo(11.0908f, 10.4344f, 11.5359f, 10.25f, 12.0f, 10.25f)
                curveTo(12.4641f, 10.25f, 12.9092f, 10.4344f, 13.2374f, 10.7626f)
                curveTo(13.5656f, 11.0908f, 13.75f, 11.5359f, 13.75f, 12.0f)
                close()
                moveTo(13.75f, 19.0f)
                curveTo(13.75f, 19.4641f, 13.5656f, 19.9092f, 13.2374f, 20.2374f)
                curveTo(12.9092f, 20.5656f, 12.4641f, 20.75f, 12.0f, 20.75f)
                curveTo(11.5359f, 20.75f, 11.0908f, 20.5656f, 10.7626f, 20.2374f)
                curveTo(10.4344f, 19.9092f, 10.25f, 19.4641f, 10.25f, 19.0f)
                curveTo(10.25f, 18.5359f, 10.4344f, 18.0908f, 10.7626f, 17.7626f)
                curveTo(11.0908f, 17.4344f, 11.5359f, 17.25f, 12.0f, 17.25f)
                curveTo(12.4641f, 17.25f, 12.9092f, 17.4344f, 13.2374f, 17.7626f)
                curveTo(13.5656f, 18.0908f, 13.75f, 18.5359f, 13.75f, 19.0f)
                close()
            }
        }.build().also { menuVerticalIcon = it }

        // Tapping calls state.show(), and closing goes through dismiss in onDismissRequest below.
        defaultIconButton(
                onClick = { state.show() },
                imageVector = menuIcon,
                contentDescription = stringResource(2131820549),
        )

        // Both opening and dismissing go through the toggle state, so this flag is the one source
        // of truth for visibility.
        val expanded = state.isVisible()
        val menuColors = LocalAccentColors.current
        // This one 4dp value sets both the vertical gap below the anchor and the shadow elevation,
        // so changing it moves both.
        val spacing = 4.dp
        // In left-to-right layouts, x = -12dp shifts the menu 12dp toward the start edge. widthIn
        // sets only a 160dp minimum, so wider content still widens the menu.
        DropdownMenu(
                expanded = expanded,
                onDismissRequest = { state.dismiss() },
                modifier = Modifier.widthIn(min = 160.dp),
                offset = DpOffset(x = (-12).dp, y = spacing),
                shape = MaterialTheme.shapes.large,
                containerColor = menuColors.surface,
                tonalElevation = 0.dp,
                shadowElevation = spacing,
                content = content,
        )
    }
}

/**
 * Full-width menu entry showing [text] with an optional leading [icon].
 */
@Composable
fun TextActionButton(
        text: String,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        onClick: () -> Unit,
) {
    val buttonColors = LocalAccentColors.current
    // The icon sits inside the text slot, so leadingIcon and trailingIcon stay null and the icon
    // is tinted with the same accent text color as the label. The 24dp by 12dp contentPadding
    // replaces the item's default padding.
    DropdownMenuItem(
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With no icon the label starts right at the padding edge. A null
                    // contentDescription marks the icon as decorative, leaving the text as the
                    // entry's label.
                    if (icon != null) {
                        Icon(imageVector = icon, contentDescription = null)
                    }
                    // Each entry stays on one line, and longer text is clipped at the end.
                    Text(text = text, maxLines = 1)
                }
            },
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            leadingIcon = null,
            trailingIcon = null,
            enabled = true,
            colors = MenuDefaults.itemColors(textColor = buttonColors.accent),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
    )
}
