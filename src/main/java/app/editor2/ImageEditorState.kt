/*
 * Holds the image editor's shared mutable state: the current bitmap holder, a transform matrix and
 * helper, a touch handler bound to this state, draw state and background color.
 */
package app.editor2

import android.graphics.Bitmap
import android.graphics.Matrix
import draw.DrawState
import holder.ValueHolder
import touch.TouchHandler
import transform.TransformHelper

class ImageEditorState {
    // -------- Bitmaps --------
    var bitmapHolder: ValueHolder? = null
    /**
     * Throws if bitmapHolder is null or its value is not a Bitmap, so read these only after a
     * bitmap is set.
     */
    val bitmapWidth: Int get() = (bitmapHolder!!.value as Bitmap).width
    val bitmapHeight: Int get() = (bitmapHolder!!.value as Bitmap).height

    // -------- Matrices & helpers --------
    val transformHelper = TransformHelper(1)
    val touchHandler = TouchHandler(this)

    val matrix = Matrix()

    // -------- Draw state --------
    var drawState = DrawState()
    val canDraw = true

    // -------- Background --------
    var backgroundColor: Int = -14579781

    // -------- Objects --------
    val selectedIndex = -1
}
