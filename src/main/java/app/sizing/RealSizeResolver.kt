/*
 * Always resolves to Size2.UNSPECIFIED; equality and hashing use that fixed size, so every
 * instance equals every other.
 */
package app.sizing

class RealSizeResolver : SizeResolver {
    val size: Size2 = Size2.UNSPECIFIED

    override suspend fun resolve() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealSizeResolver) return false
        return size == other.size
    }

    override fun hashCode(): Int = size.hashCode()

    override fun toString(): String = "RealSizeResolver(size=$size)"
}
