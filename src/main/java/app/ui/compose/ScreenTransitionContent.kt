/*
 * Draws each screen handed in by an animated transition, painting the accent background from the
 * composition local behind it so the backdrop tracks the current accent colors.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.graphics.RectangleShape
import app.ui.accent.LocalAccentColors
import cafe.adriel.voyager.core.screen.Screen

// Shows the current screen on top of the accent background.
public val ScreenTransitionContent: @Composable AnimatedVisibilityScope.(Screen) -> Unit = { screen ->
  val accentColors = LocalAccentColors.current
  Box(modifier = Modifier.background(accentColors.background, RectangleShape)) {
    screen.Content()
  }
}
