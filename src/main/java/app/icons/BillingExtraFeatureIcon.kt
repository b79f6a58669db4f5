package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Paywall feature icon for the extra-features line; the art is not in the tree, so this is a plain
 * placeholder: a 20dp plus sign in the billing accent colour.
 */
val BillingExtraFeatureIcon: ImageVector by lazy {
    ImageVector.Builder("BillingExtraFeature", 20.dp, 20.dp, 20f, 20f).apply {
        path(fill = SolidColor(Color(0xFFFFAE00))) {
            moveTo(9f, 3f)
            horizontalLineTo(11f)
            verticalLineTo(9f)
            horizontalLineTo(17f)
            verticalLineTo(11f)
            horizontalLineTo(11f)
            verticalLineTo(17f)
            horizontalLineTo(9f)
            verticalLineTo(11f)
            horizontalLineTo(3f)
            verticalLineTo(9f)
            horizontalLineTo(9f)
            close()
        }
    }.build()
}
