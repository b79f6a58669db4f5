package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

// Icons their screens build once and keep here (each builder sits at its one caller).

/** The Google Drive logo of the sync settings. */
object GoogleDriveIcon { var cache: ImageVector? = null }

/** Sync now. */
object CloudSyncIcon { var cache: ImageVector? = null }

/** Backed up. */
object CloudCheckIcon { var cache: ImageVector? = null }

/** Backup over which network. */
object CloudGlobeIcon { var cache: ImageVector? = null }

/** The pattern screen's reset button. */
var cachedResetIcon: ImageVector? = null
