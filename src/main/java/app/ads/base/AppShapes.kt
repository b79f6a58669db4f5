package app.ads.base

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The app's shapes in composition (the theme's material shapes). */
@Composable
@ReadOnlyComposable
fun appShapes(): Shapes = MaterialTheme.shapes

/** The app's typography in composition (the theme's material typography). */
@Composable
@ReadOnlyComposable
fun appTypography(): androidx.compose.material3.Typography = MaterialTheme.typography

/** The shape of dialog cards: material's dialog shape, extraLarge. */
val Shapes.dialog: CornerBasedShape get() = extraLarge

