package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.accent.LocalAccentColors
import u.w_2
import app.cache.actions.c0_2

// Shows the current screen on top of the accent background.
public val ScreenTransitionContent: @Composable w_2.(r3.a) -> Unit = { screen ->
  val accentColors = LocalAccentColors.current
  Box(modifier = Modifier.background(accentColors.background, c0_2.a)) {
    // Drawn as the Box's content, so it paints over the modifier's accent background.
    screen.o()
  }
}
