@file:Suppress("PackageDirectoryMismatch")

package app.asyncimage

import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.LocalAsyncImagePreviewHandler

// The image composables' composition-local defaults under the names the compiled defaults use.

/** The preview handler's composition local. */
object AsyncImageLocals {
    val local get() = LocalAsyncImagePreviewHandler
}

/** The default preview handler. */
val AsyncImageDefault: AsyncImagePreviewHandler get() = AsyncImagePreviewHandler.Default

/** The model-equality local's default. */
object AsyncImageConfig {
    val defaultValue: AsyncImageModelEqualityDelegate get() = AsyncImageModelEqualityDelegate.Default
}
