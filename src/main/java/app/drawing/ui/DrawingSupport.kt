package app.drawing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalContentColor
import app.mail.ToggleState
import app.notes.ui.defaultIconButton
import kotlinx.coroutines.CoroutineScope

/** The colours of the drawing screen's swatch grid, in grid order. */
val PaletteColors: List<Color> = listOf(
    Color(0xFF000000), Color(0xFF757575), Color(0xFFFFFFFF), Color(0xFFF44336), Color(0xFFE91E63),
    Color(0xFF9C27B0), Color(0xFF673AB7), Color(0xFF3F51B5), Color(0xFF2196F3), Color(0xFF03A9F4),
    Color(0xFF00BCD4), Color(0xFF009688), Color(0xFF4CAF50), Color(0xFF8BC34A), Color(0xFFCDDC39),
    Color(0xFFFFEB3B), Color(0xFFFFC107), Color(0xFFFF9800), Color(0xFFFF5722), Color(0xFF795548),
)

/**
 * The tools sheet's open flag, closed at first. The sheet opens and closes by toggle; its peek
 * height and drag thresholds are not kept here (ExpandableSheet peeks 85dp).
 */
@Suppress("UNUSED_PARAMETER")
fun ToggleState(peekHeight: Dp, scope: CoroutineScope, openThreshold: Float, closeThreshold: Float): ToggleState = ToggleState(false)

/** Open. */
val ToggleState.value: Boolean get() = getState()

/** The drawing toolbars' icon button: [text] is its content description. */
@Composable
fun defaultTextButton(onClick: () -> Unit, icon: ImageVector, modifier: Modifier = Modifier, enabled: Boolean = true, text: String? = null, iconSize: Dp = 24.dp, tint: Color = LocalContentColor.current) =
    defaultIconButton(onClick, icon, modifier, enabled = enabled, contentDescription = text, tint = tint, iconSize = iconSize)
