// Names in package app.imageviewer, pointed at the viewer's composables.
@file:Suppress("PackageDirectoryMismatch")

package app.imageviewer

import androidx.compose.runtime.Composable

/** A pager page's zoomable image; a tap calls [onTap] (a page out of range has no path) */
@Composable
fun ImageView(path: String?, onTap: () -> Unit) = showZoomableImage(path.orEmpty(), onTap)
