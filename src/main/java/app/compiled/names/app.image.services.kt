@file:Suppress("PackageDirectoryMismatch")
@file:OptIn(coil3.annotation.InternalCoilApi::class)

package app.image.services

// The image loader's service-loader extension points under the names the compiled defaults use.

/** Fetchers an add-on registers through java.util.ServiceLoader. */
typealias LoaderService<T> = coil3.util.FetcherServiceLoaderTarget<T>

/** Decoders an add-on registers through java.util.ServiceLoader. */
typealias ExtensionService = coil3.util.DecoderServiceLoaderTarget
