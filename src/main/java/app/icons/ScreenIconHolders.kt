package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The recording sheet's record button. */
val RecordingIcon: ImageVector get() = RecordIcon.getCachedIcon()
