/*
 * Cached entry pairing an image with its extras map; equality and hash combine both, so entries
 * with an equal image and equal extras compare equal.
 */
package app.cache2

import image.CacheImage
import util.toImmutableMap

internal class CacheValue(
    val image: CacheImage,
    extras: Map<String, Any?>
) {
    val extras: Map<String, Any?> = extras.toImmutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheValue && image == other.image && extras == other.extras
    }

    override fun hashCode(): Int = image.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Value(image=$image, extras=$extras)"
}
