// Names in package app.ui.accent, pointed at the app's composables.
@file:Suppress("PackageDirectoryMismatch")

package app.ui.accent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The gallery's loading placeholder (compiled form in app.notes.ui.GalleryImages) */
@Composable
fun LoadingPlaceholder(modifier: Modifier?, loaderColor: Long) =
    app.notes.ui.LoadingPlaceholder(modifier, loaderColor, currentComposer, 0)
