package app.compiled.names

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import app.compiled.CompiledPath
import app.compiled.call
import app.icons.addPath
import app.icons.newBuilder
import app.util.RequestUtils
import app.ads.base.findHostContext

/** B0.e_2.a: ImageVector's builders by their compiled names. */
object CompiledImageVectorBuilders {
    /** ImageVector.Builder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror) with default mask. */
    operator fun invoke(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
                        tint: Long, blendMode: Int, autoMirror: Boolean, defaults: Int): ImageVector.Builder =
        newBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, defaults)

    /** builder.addPath(nodes, fillType, fill, stroke, strokeWidth, cap, join, miter) by the types' int values. */
    fun c(builder: ImageVector.Builder, nodes: List<PathNode>, fillType: Int, fill: Brush?, stroke: Brush?,
          strokeWidth: Float, cap: Int, join: Int, miter: Float): ImageVector.Builder =
        addPath(builder, nodes, fillType, fill, stroke, strokeWidth, cap, join, miter)
}

val ImageVector.Companion.a: CompiledImageVectorBuilders get() = CompiledImageVectorBuilders

/** Builder.build() by its compiled name. */
fun ImageVector.Builder.d(): ImageVector = build()

/** I2.a.c(x, y): a path begun at (x, y). */
fun CompiledOutlines.c(x: Float, y: Float): CompiledPath = RequestUtils.pointOf(x, y)

/** I2.a.d(x1, y1, x2, y2): a path from (x1, y1) with a line to (x2, y2). */
fun CompiledOutlines.d(x1: Float, y1: Float, x2: Float, y2: Float): CompiledPath = RequestUtils.rectOf(x1, y1, x2, y2)

/** I2.a.h(composer, key, composer, isNode): MaterialTheme.typography read in its own group. */
fun CompiledOutlines.h(composer: Composer, key: Int, same: Composer, isNode: Boolean): Typography =
    RequestUtils.runAndRestore(composer, key, same, isNode)

/** B0.i_2: PathNode's kinds by their compiled names. */
object CompiledPathNodes {
    /** RelativeArcTo(horizontalEllipseRadius, verticalEllipseRadius, theta, isMoreThanHalf, isPositiveArc, arcStartDx, arcStartDy) */
    @JvmStatic fun j_2(rx: Float, ry: Float, theta: Float, moreThanHalf: Boolean, positiveArc: Boolean, dx: Float, dy: Float): PathNode =
        PathNode.RelativeArcTo(rx, ry, theta, moreThanHalf, positiveArc, dx, dy)
}

/** Typography's styles by their compiled field names: j bodyLarge, k bodyMedium. */
val Typography.j get() = bodyLarge
val Typography.k get() = bodyMedium

/** E.q0_2: SpacerKt; `a(modifier, composer)` is Spacer. */
object CompiledSpacer {
    @JvmStatic fun a(modifier: Modifier, composer: Composer) = composer.call { Spacer(modifier) }
}

/** w.c0_2: ImageKt; `b(imageVector, description, modifier, alignment, composer, changed, defaults)` is Image. */
object CompiledImage {
    @JvmStatic fun b(image: ImageVector, description: String?, modifier: Modifier?, alignment: Alignment?, composer: Composer, changed: Int, defaults: Int) =
        composer.call { Image(image, description, modifier ?: Modifier, alignment ?: Alignment.Center) }
}

/** Z.i3_2: material3 IconKt. */
object CompiledIcon {
    /** Icon(painter, description, modifier, tint) */
    @Composable
    fun a(painter: Painter, description: String?, modifier: Modifier, tint: Color) = Icon(painter, description, modifier, tint)

    /** Icon(imageVector, description, modifier, tint) with default mask, called with a composer. */
    @JvmStatic fun b(image: ImageVector, description: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.call { Icon(image, description, if (defaults.given(2) && modifier != null) modifier else Modifier, colorOf(tint)) }
}

/** Z.K2_2: material3 DividerKt; `a(color)` is HorizontalDivider. */
object CompiledDivider {
    @Composable
    fun a(color: Color) = HorizontalDivider(color = color)
}

/** T0.b_2: PainterResources_androidKt; `a(id)` is painterResource. */
object CompiledPainterResources {
    @Composable
    fun a(id: Int): Painter = painterResource(id)
}

/** W4.D4_2: `b(context)` is the activity the context belongs to (or null). */
object CompiledActivities {
    @JvmStatic fun b(context: android.content.Context) = context.findHostContext()
}
