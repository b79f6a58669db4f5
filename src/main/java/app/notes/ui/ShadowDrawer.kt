package app.notes.ui

class ShadowDrawer(
    private val offsetDp: Float,
    private val widthFraction: Int,
    private val shadowLayers: ActionMode,
) : Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?,
    ): Any? {
        val drawScope = p1 as x0.d_2
        val modifier = drawScope as N0.M_2
        // Size and offset are packed as two float bit patterns in one long (x high, y low)
        val width = Float.fromBits((modifier.q.h() shr 32).toInt())
        val height = modifier.F(offsetDp)
        // Width goes in the high 32 bits and height in the low 32 bits, so the two float bit
        // patterns fit in one long.
        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // Top is the height times widthFraction. For example, a height of 10 with widthFraction 2
        // gives a top of 20.
        val top = Float.fromBits((size and 0xffffffffL).toInt()) * widthFraction.toFloat()
        // The left edge is always 0 and only the vertical offset moves.
        val topLeft = (0.0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
        x0.g_2.V0(drawScope, app.cache.actions.A_2.b, topLeft, size, 0.0f, 0, 56)
        modifier.a()
        x0.g_2.V0(drawScope, shadowLayers.overlayColor, topLeft, size, 0.0f, 11, 56)
        x0.g_2.V0(drawScope, shadowLayers.backgroundColor, topLeft, size, 0.0f, 4, 56)
        return Unit
    }
}
