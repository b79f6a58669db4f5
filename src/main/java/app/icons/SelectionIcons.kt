package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The selected position of the selection bar: the checked box of a done task. */
val SelectedIcon: ImageVector get() = TaskCheckedIcon.create()
