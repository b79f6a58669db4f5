/*
 * Composes widget content once for each size the launcher reports, and applies an image request's
 * bitmap transformations. renderWidgetSizes turns the size mode and the app widget options bundle
 * into a list of distinct sizes. It composes the content for each size with LocalSize set to that
 * size. transformBitmap gets a bitmap in a config the transformations can use, runs them in order
 * and wraps the output in a new result.
 */
package app.ads.base

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.SizeF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.LocalSize
import androidx.glance.appwidget.LocalAppWidgetOptions
import androidx.glance.appwidget.SizeMode
import coil3.EventListener
import coil3.asDrawable
import coil3.asImage
import coil3.intercept.EngineInterceptor.ExecuteResult
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.allowConversionToBitmap
import coil3.request.bitmapConfig
import coil3.request.transformations
import coil3.size.Precision
import coil3.util.VALID_TRANSFORMATION_CONFIGS
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal object WidgetComposables {
    @Composable
    fun renderWidgetSizes(
        minSize: DpSize,
        content: @Composable () -> Unit,
        sizeMode: SizeMode,
    ) {
        // Single yields just minSize and Exact reads the launcher options; any other mode, such as
        // Responsive, throws.
        val sizes = when (sizeMode) {
            is SizeMode.Single -> listOf(minSize)
            is SizeMode.Exact -> {
                if (Build.VERSION.SDK_INT >= 31) {
                    val options = LocalAppWidgetOptions.current
                    val fallback = remember(minSize) { { minSize } }
                    // On API 31 and above, the launcher's list of exact sizes is used when present
                    // and non-empty; otherwise the min and max width and height options are used.
                    options.getParcelableArrayList<SizeF>("appWidgetSizes")
                        ?.takeIf { it.isNotEmpty() }
                        ?.map { DpSize(it.width.dp, it.height.dp) }
                        ?: run {
                            val minH = options.getInt("appWidgetMinHeight", 0)
                            val maxH = options.getInt("appWidgetMaxHeight", 0)
                            val minW = options.getInt("appWidgetMinWidth", 0)
                            val maxW = options.getInt("appWidgetMaxWidth", 0)
                            if (minH != 0 && maxH != 0 && minW != 0 && maxW != 0) {
                                // These are the portrait and landscape extremes: width 100–200 and
                                // height 80–150 give 100×150 and 200×80; if any of the four values
                                // is 0, only minSize is used.
                                listOf(
                                    DpSize(minW.dp, maxH.dp),
                                    DpSize(maxW.dp, minH.dp),
                                )
                            } else listOf(fallback())
                        }
                } else {
                    LocalAppWidgetOptions.current.let { options ->
                        val minHeight = options.getInt("appWidgetMinHeight", 0)
                        val maxWidth = options.getInt("appWidgetMaxWidth", 0)
                        // Below API 31 each extreme is kept on its own, so a missing value drops
                        // only one size, and minSize is used only when both are missing.
                        val size0 = if (minHeight != 0 && maxWidth != 0) {
                            DpSize(maxWidth.dp, minHeight.dp)
                        } else null

                        val maxHeight = options.getInt("appWidgetMaxHeight", 0)
                        val minWidth = options.getInt("appWidgetMinWidth", 0)
                        val size1 = if (maxHeight != 0 && minWidth != 0) {
                            DpSize(minWidth.dp, maxHeight.dp)
                        } else null

                        listOfNotNull(size0, size1).takeIf { it.isNotEmpty() }
                            ?: listOf(minSize)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // distinct removes equal sizes, so the content is composed once per size.
        sizes.distinct().map { size ->
            renderWidgetContent(size, content, sizeMode)
        }
    }

    @Composable
    fun renderWidgetContent(
        size: DpSize,
        content: @Composable () -> Unit,
        sizeMode: SizeMode,
    ) {
        CompositionLocalProvider(LocalSize provides size) {
            content()
        }
    }

    suspend fun transformBitmap(
        result: ExecuteResult,
        request: ImageRequest,
        options: Options,
        eventListener: EventListener,
    ): ExecuteResult {
        val transformations = request.transformations
        if (transformations.isEmpty()) return result
        val drawable = result.image.asDrawable(request.context.resources)

        // A non-bitmap drawable is transformed only when the request allows converting it to a
        // bitmap; otherwise the original result passes through.
        if (drawable !is BitmapDrawable && !request.allowConversionToBitmap) {
            return result
        }

        // Reuse the decoded bitmap only when its config can be transformed directly
        val bitmap: Bitmap
        if (drawable is BitmapDrawable) {
            val bitmap1 = drawable.bitmap
            // A bitmap with no config counts as ARGB_8888. A config outside
            // VALID_TRANSFORMATION_CONFIGS, or a non-bitmap drawable, is redrawn by
            // convertToBitmap at the requested config, size and scale, and a non-exact size is
            // allowed when precision is INEXACT.
            val config = bitmap1.config ?: Bitmap.Config.ARGB_8888
            bitmap = if (config in VALID_TRANSFORMATION_CONFIGS) {
                bitmap1
            } else DrawableConversions.convertToBitmap(
                drawable,
                options.bitmapConfig,
                options.size,
                options.scale,
                options.precision == Precision.INEXACT,
            )
        } else {
            bitmap = DrawableConversions.convertToBitmap(
                drawable,
                options.bitmapConfig,
                options.size,
                options.scale,
                options.precision == Precision.INEXACT,
            )
        }

        eventListener.transformStart(request, bitmap)
        var output = bitmap
        for (transformation in transformations) {
            output = transformation.transform(output, options.size)
            // Each transformation receives the previous one's output; the cancellation check after
            // each step stops the chain between transformations by throwing.
            coroutineContext.ensureActive()
        }
        eventListener.transformEnd(request, output)

        val drawable2 = BitmapDrawable(request.context.resources, output)

        // Only the image changes; the sampling flag, data source and disk cache key are carried
        // over from the original result.
        return ExecuteResult(drawable2.asImage(), result.isSampled, result.dataSource, result.diskCacheKey)
    }
}
