/*
 * Draws whatever painter currently sits in painterState, using the alpha and color filter that
 * Compose passes to applyAlpha and applyColorFilter. Loaded states enter through updateState. It
 * runs each state through onExecute and publishes it on state. It may wrap the new painter in a
 * CrossfadePainter, moves remember callbacks from the old painter to the new one, and then calls
 * onResult. As a RememberObserver it forwards its own lifecycle to the current painter and keeps
 * at most one executorJob, which it cancels when forgotten or abandoned.
 */
package app.asyncimage

import android.os.Trace
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.crossfade.CrossfadePainter
import app.image.getExtra
import app.request.ImageRequest
import app.request.SuccessResult
import app.request.transitionFactoryKey
import app.sizing.Precision
import app.sizing.Scale
import app.sizing.SizeResolver
import app.support.AppSupport
import app.transition.CrossfadeTransition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class AsyncImagePainter(
    initialSize: PainterInput
) : Painter(), RememberObserver {

    /**
     * Replay of one with DROP_OLDEST means tryEmit from onDraw never suspends or fails, and a late
     * collector still receives the most recent draw size.
     */
    private val painterSignaler = MutableSharedFlow<Size>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Seeded with Unit at construction, so a collector gets one value at once instead of waiting
     * for the first switch.
     */
    private val painterStateSwitch = MutableSharedFlow<Unit>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).also { it.tryEmit(Unit) }

    private val alpha = mutableFloatStateOf(1f)
    private val colorFilter = mutableStateOf<ColorFilter?>(null)

    /** The painter that is currently drawn. */
    private val painterState = mutableStateOf<Painter?>(null)

    /**
     * Must be assigned before the painter is remembered, because onRemembered launches into it and
     * reading an unset lateinit property throws.
     */
    lateinit var scope: CoroutineScope
    private var executorJob: Job? = null

    /**
     * Each new state passes through this hook before it is stored; the default returns it
     * unchanged.
     */
    var onExecute: (AsyncImagePainterState) -> AsyncImagePainterState = DEFAULT_SIZE_LIMIT
    var onResult: ((AsyncImagePainterState) -> Unit)? = null

    var contentScale: ContentScale = ContentScale.Fit
    var filterQuality: FilterQuality = FilterQuality.Low

    var imageExecutor: ImageExecutor? = null

    private val size = MutableStateFlow(initialSize)

    /**
     * Starts as Empty; updateState is the only shown writer, and state exposes it read-only.
     */
    private val executeState = MutableStateFlow<AsyncImagePainterState>(AsyncImagePainterState.Empty)
    val state: StateFlow<AsyncImagePainterState> = executeState.asStateFlow()


    /**
     * Called to apply an alpha value to the current [painterState].
     *
     * @param alpha The alpha value to apply.
     * @return 'true', as the alpha is used when drawing.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha.floatValue = alpha
        return true
    }

    /**
     * Called to apply a [ColorFilter] with the current [painterState].
     *
     * @param colorFilter The color filter to apply.
     * @return 'true', as the color filter is used when drawing.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter.value = colorFilter
        return true
    }


    override fun onRemembered() {
        Trace.beginSection("AsyncImagePainter.onRemembered")
        try {
            // Notify the remembered painter if it implements [RememberObserver].
            (painterState.value as? RememberObserver)?.onRemembered()

            val job = scope.launch {

            }
            // The previous job is cancelled only after the new one is launched, and only the
            // newest is kept, so onForgotten and onAbandoned cancel the right one.
            executorJob?.cancel()
            executorJob = job
        } finally {
            Trace.endSection()
        }
    }

    override fun onForgotten() {
        executorJob?.cancel()
        executorJob = null
        (painterState.value as? RememberObserver)?.onForgotten()
    }

    override fun onAbandoned() {
        executorJob?.cancel()
        executorJob = null
        (painterState.value as? RememberObserver)?.onAbandoned()
    }

    /**
     * Reports Size.Unspecified while no painter is set, so layout cannot take a size from an image
     * that has not loaded.
     */
    override val intrinsicSize get() = painterState.value?.intrinsicSize ?: Size.Unspecified

    override fun DrawScope.onDraw() {
        // Here size resolves to the DrawScope's size, so each frame republishes its drawing
        // bounds, and only the last one is kept.
        painterSignaler.tryEmit(size)

        painterState.value?.apply {
            draw(size, alpha.floatValue, colorFilter.value)
        }
    }

    companion object {
        val DEFAULT_SIZE_LIMIT: (AsyncImagePainterState) -> AsyncImagePainterState = { it }

        /**
         * Fills only the options the request left undefined: the original size, INEXACT precision,
         * and Scale.FIT for ContentScale.Fit or None but Scale.FILL otherwise, so
         * ContentScale.Crop gives FILL. The painter becomes the target, and in preview the
         * interceptor, fetcher and decoder contexts are set to EmptyCoroutineContext.
         */
        private fun updateRequest(
            asyncImagePainter: AsyncImagePainter,
            request: ImageRequest,
            isPreview: Boolean
        ): ImageRequest {
            return request.newBuilder()
                .target(AppSupport(request, asyncImagePainter))
                .apply {
                    if (request.defined.sizeResolver == null) {
                        size(SizeResolver.ORIGINAL)
                    }
                    if (request.defined.scale == null) {
                        scale(
                            if (asyncImagePainter.contentScale == ContentScale.Fit ||
                                asyncImagePainter.contentScale == ContentScale.None) Scale.FIT
                            else Scale.FILL
                        )
                    }
                    if (request.defined.precision == null) {
                        precision(Precision.INEXACT)
                    }
                    if (isPreview) {
                        interceptorCoroutineContext(EmptyCoroutineContext)
                        fetcherCoroutineContext(EmptyCoroutineContext)
                        decoderCoroutineContext(EmptyCoroutineContext)
                    }
                }
                .build()
        }

        private fun updateState(
            asyncImagePainter: AsyncImagePainter,
            state: AsyncImagePainterState
        ) {
            // Read before it is overwritten, so the crossfade can start from the loading painter
            // and the swap below can compare the old and new painters.
            val previous = asyncImagePainter.executeState.value
            val updatedState = asyncImagePainter.onExecute.invoke(state)
            asyncImagePainter.executeState.value = updatedState
            val contentScale = asyncImagePainter.contentScale

            // Crossfade into the result when its transition is a crossfade.
            val result = when (updatedState) {
                is AsyncImagePainterState.Success -> updatedState.result
                is AsyncImagePainterState.Error -> updatedState.result
                else -> null
            }
            // The fifth argument is true for errors and for successes whose placeholder was not
            // cached. Loading and Empty states, and any transition that is not a crossfade, leave
            // this null, so the plain painter is shown.
            val crossfadePainter = if (result != null) {
                val transition = result.request.getExtra(transitionFactoryKey)
                    .create(transitionTarget, result)
                if (transition is CrossfadeTransition) {
                    CrossfadePainter(
                        if (previous is AsyncImagePainterState.Loading) previous.painter else null,
                        updatedState.painter,
                        contentScale,
                        transition.durationMillis,
                        result !is SuccessResult || !result.isPlaceholderCached,
                        transition.preferExactIntrinsicSize
                    )
                } else {
                    null
                }
            } else {
                null
            }
            asyncImagePainter.painterState.value = crossfadePainter ?: updatedState.painter

            // Compared by identity so that a painter kept across states is not forgotten and
            // remembered again; the old painter is forgotten before the new one is remembered.
            if (previous.painter !== updatedState.painter) {
                (previous.painter as? RememberObserver)?.onForgotten()
                (updatedState.painter as? RememberObserver)?.onRemembered()
            }

            asyncImagePainter.onResult?.invoke(updatedState)
        }
    }

}
