package app.ads.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.accent.ColorScheme
import app.ui.accent.LocalAccentColors

/** The app's colour scheme in composition. */
@Composable
@ReadOnlyComposable
fun appColors(): ColorScheme = LocalAccentColors.current
