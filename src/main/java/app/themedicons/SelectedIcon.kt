package app.themedicons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.TaskCheckedIcon

/** The chosen entry of a top-bar option group: a ticked box in its own colours. */
val SelectedIcon: ImageVector get() = TaskCheckedIcon.create()
