/*
 * Runs one request on the given loader and turns the result into a painter state: a success
 * becomes Success with the image's painter, and an error becomes Error, whose painter is null when
 * no error image is present.
 */
package app.asyncimage

import app.image.ImageLoader
import app.request.ErrorResult
import app.request.ImageRequest
import app.request.SuccessResult

object ImageExecutor {

    suspend fun execute(fetcher: ImageLoader, imageRequest: ImageRequest): AsyncImagePainterState {
        return when (val result = fetcher.execute(imageRequest)) {
            is SuccessResult -> AsyncImagePainterState.Success(
                result.image.asPainter(imageRequest.context),
                result
            )
            is ErrorResult -> AsyncImagePainterState.Error(
                result.image?.asPainter(imageRequest.context),
                result
            )
        }
    }
}
