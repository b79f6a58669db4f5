package app.ads.base

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.accent.ColorScheme
import app.ui.accent.LocalAccentColors

/** The app's colour scheme in composition. */
@Composable
@ReadOnlyComposable
fun appColors(): ColorScheme = LocalAccentColors.current

/** The app's text styles in composition (Material's). */
@Composable
@ReadOnlyComposable
fun appTypography(): Typography = MaterialTheme.typography
