/*
 * Configures an ImageDecoder once the image header is known. It computes the requested output size
 * from the source dimensions and the decode options, sets a smaller or exact target size when
 * needed, then applies the allocator, memory policy, color space and premultiplication settings.
 * The shared BooleanRef tells the caller whether the decode was downscaled.
 */
package app.image.decode

import android.graphics.ColorSpace
import android.graphics.ImageDecoder
import android.os.Build
import android.util.Size
import androidx.annotation.RequiresApi
import app.ads.base.BitmapConfigs
import app.image.extras.Extras
import app.image.request.DecodeOptions
import app.image.request.SizeExtras
import app.image.size.ImageSize
import app.image.size.Precision
import app.image.util.DecodeTransforms
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * ImageDecoder and its header listener exist only from Android P.
 */
@RequiresApi(Build.VERSION_CODES.P)
internal class HeaderDecodedListener(
    private val target: DecodeTarget,
    private val inSampleRef: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        val size: Size = info.size
        val srcWidth = size.width
        val srcHeight = size.height

        // Packed result: target width in the high 32 bits, target height in the low 32 bits.
        val targetDimensions = DecodeTransforms.getResizeTargetDimensions(
            srcWidth,
            srcHeight,
            target.options.size,
            target.options.scale,
            Extras.getExtra(target.options, SizeExtras.limit) as ImageSize,
        )
        // The long is unpacked here. For 800x600 the packed value is (800 shl 32) or 600, so shr
        // 32 yields 800 and masking the low 32 bits yields 600.
        val targetWidth = (targetDimensions shr 32).toInt()
        val targetHeight = (targetDimensions and 0xffffffffL).toInt()

        // Resizing is skipped when the header reports a non-positive size or the target already
        // equals the source. In that case inSampleRef keeps whatever value it held before.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != targetWidth || srcHeight != targetHeight)) {
            val multiplier =
                DecodeTransforms.getMultiplier(
                    srcWidth,
                    srcHeight,
                    targetWidth,
                    targetHeight,
                    target.options.scale,
                )

            // A multiplier below 1.0 means downscaling. For a 4000x3000 source and a multiplier of
            // 0.25, the decoder is asked for 1000x750.
            inSampleRef.element = multiplier < 1.0
            // Upscaling is applied only with EXACT precision. Otherwise a multiplier of 1.0 or
            // more leaves the decoder at the source size.
            if (inSampleRef.element || (target.options.precision == Precision.EXACT)) {
                decoder.setTargetSize(
                    (srcWidth * multiplier).roundToInt(),
                    (multiplier * srcHeight).roundToInt(),
                )
            }
        }

        with(target) {
            decoder.setOnPartialImageListener(PartialImageListener())

            // Hardware allocation is chosen only when the requested bitmap config is a hardware
            // one. Every other config decodes into software memory.
            decoder.allocator =
                if (BitmapConfigs.isHardware(DecodeOptions.bitmapConfig(target.options))) {
                    ImageDecoder.ALLOCATOR_HARDWARE
                } else {
                    ImageDecoder.ALLOCATOR_SOFTWARE
                }
            decoder.memorySizePolicy =
                if (Extras.getExtra(target.options, DecodeOptions.lowMemory) as Boolean) {
                    ImageDecoder.MEMORY_POLICY_LOW_RAM
                } else {
                    ImageDecoder.MEMORY_POLICY_DEFAULT
                }

            (Extras.getExtra(target.options, DecodeOptions.colorSpace) as ColorSpace?)?.let { colorSpace ->
                decoder.setTargetColorSpace(colorSpace)
            }
            // Premultiplied output is the default. Requesting non-premultiplied pixels turns on
            // isUnpremultipliedRequired.
            decoder.isUnpremultipliedRequired = !(Extras.getExtra(target.options, DecodeOptions.premultiplied) as Boolean)
        }
    }
}
