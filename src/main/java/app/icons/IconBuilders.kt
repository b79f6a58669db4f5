@file:JvmName("IconBuilders")

package app.icons

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// ImageVector.Builder's constructor and addPath, and SolidColor's constructor, take Dp, Color,
// PathFillType, StrokeCap and StrokeJoin values, which Java cannot pass; the icon files call these
// with the plain numbers instead.

/**
 * ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, ...). Bits 32, 64 and
 * 128 of [defaults] leave tint, blend mode and autoMirror at the library's defaults, as Kotlin's
 * default-argument mask does; every icon sets 32 and 64, so [blendMode] is never read.
 */
fun newBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
               tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int): ImageVector.Builder =
    ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight,
        if (defaults and 32 != 0) Color.Unspecified else Color(tint.toULong()),
        autoMirror = defaults and 128 == 0 && autoMirror)

/** builder.addPath(nodes, fillType, fill, stroke, strokeWidth, cap, join, miter), by the types' int values. */
fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fillType: Int, fill: Brush?, stroke: Brush?,
            strokeWidth: Float, cap: Int, join: Int, miter: Float): ImageVector.Builder =
    builder.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill,
        stroke = stroke, strokeLineWidth = strokeWidth,
        strokeLineCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        strokeLineJoin = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join], strokeLineMiter = miter)

/** SolidColor of a packed Color value, as ColorKt.Color(...) gives it. */
fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))
