package app.ui.components

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.notes.ui.defaultIconButton

/** The app's round icon button (app.notes.ui.defaultIconButton) under the names the editor's top bar passes. */
@Composable
fun iconButton(
    onClick: () -> Unit,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    enabled: Boolean = true,
    contentDescription: String? = null,
    iconTint: Color? = LocalContentColor.current,
    iconSize: Dp = 24.dp,
) = defaultIconButton(onClick, icon, modifier, size, enabled, contentDescription, iconTint, iconSize)
