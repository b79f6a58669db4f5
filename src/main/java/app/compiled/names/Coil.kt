package app.compiled.names

/** AsyncImagePainter.State.Error.result and ErrorResult.throwable by their compiled names. */
val coil3.compose.AsyncImagePainter.State.Error.b: coil3.request.ErrorResult get() = result
val coil3.request.ErrorResult.c: Throwable get() = throwable

/** LazyListItemInfo.key by its compiled name. */
val androidx.compose.foundation.lazy.LazyListItemInfo.l: Any get() = key
