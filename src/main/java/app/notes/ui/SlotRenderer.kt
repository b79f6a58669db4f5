/*
 * Holds fixed composable lambdas. One shows the language icon with no content description inside
 * an AnimatedVisibility, and the other three draw nothing.
 */
package app.notes.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.icons.LanguageIcon

/**
 * Fixed composable slot contents.
 */
object SlotRenderer {

    val ANIMATED_VISIBILITY: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(LanguageIcon(), contentDescription = null)
    }

    val BOX_CONTENT: @Composable BoxScope.() -> Unit = {}

    /**
     * Typed with a RowScope receiver, like ROW_CONTENT.
     */
    val COLUMN_CONTENT: @Composable RowScope.() -> Unit = {}

    val ROW_CONTENT: @Composable RowScope.() -> Unit = {}
}
