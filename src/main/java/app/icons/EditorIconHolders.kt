package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

// Caches of the editor's icons that are built where they are first drawn.

object ColorFillIcon {
    var icon: ImageVector? = null
}

object CameraIconHolder {
    var icon: ImageVector? = null
}

object AddImageIconHolder {
    var icon: ImageVector? = null
}

object HyperLinkIconHolder {
    var icon: ImageVector? = null
}

/** The unpinned pin of the note's top bar; PinIcon holds the pinned one. */
object PinIconHolder {
    var icon: ImageVector? = null
}

object ScanIconHolder {
    var icon: ImageVector? = null
}

var addIconCache: ImageVector? = null
