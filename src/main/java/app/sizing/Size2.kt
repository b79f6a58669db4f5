/*
 * Pairs a width and height; UNSPECIFIED holds Undefined for both.
 */
package app.sizing

data class Size2(val width: Dimension, val height: Dimension) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val UNSPECIFIED = Size2(Dimension.Undefined, Dimension.Undefined)
    }
}
