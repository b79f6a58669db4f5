// Stand-in for the RasmView drawing library's brush settings (com.raed.rasmview.brushtool, not served).
package com.raed.rasmview.brushtool

import android.graphics.Bitmap

/** A brush: the stamp it repeats along a stroke and how. */
class BrushConfig {
    var stampShape: StampShape = StampShape.CIRCLE
    /** Stamp size in pixels. */
    var size = 24f
    /** Distance between stamps as a fraction of the size. */
    var spacing = 0.1f
    /** Stamp rotation in degrees. */
    var angle = 0
    /** How much the rotation varies between stamps, 0 to 1. */
    var angleJitter = 0f
    var opacity = 1f
    var isEraser = false
}

/** The shape a brush stamps. */
open class StampShape {
    companion object {
        /** A filled circle. */
        @JvmField val CIRCLE = StampShape()
    }
}

/** A stamp drawn from a bitmap (a texture such as pencil grain). */
class BitmapShape(val bitmap: Bitmap?) : StampShape()
