// Stand-in for the RasmView drawing library (com.raed.rasmview, not served): a view the user draws
// on with the current brush of its RasmContext. Strokes are stamped along the finger's path into a
// bitmap the size of the view; the eraser clears. Called members only.
package com.raed.rasmview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.raed.rasmview.brushtool.BitmapShape
import com.raed.rasmview.brushtool.BrushConfig
import kotlin.math.hypot
import kotlin.math.max

class RasmView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** The brush and colour strokes are drawn with. */
    val rasmContext = RasmContext()

    private var drawing: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lastX = 0f
    private var lastY = 0f
    private var scale = 1f
    private val random = java.util.Random()

    /** The drawing so far. */
    fun exportRasm(): Bitmap = drawing?.copy(Bitmap.Config.ARGB_8888, false) ?: Bitmap.createBitmap(max(width, 1), max(height, 1), Bitmap.Config.ARGB_8888)

    private val undone = ArrayList<Bitmap>()
    private val redone = ArrayList<Bitmap>()

    /** Told after each stroke, undo and redo whether undo and redo can run. */
    var onHistoryChanged: (canUndo: Boolean, canRedo: Boolean) -> Unit = { _, _ -> }

    /** Back to the drawing before the last stroke. */
    fun undo() = swap(undone, redone)

    /** The last undone stroke again. */
    fun redo() = swap(redone, undone)

    private fun swap(from: ArrayList<Bitmap>, to: ArrayList<Bitmap>) {
        val current = drawing ?: return
        if (from.isEmpty()) return
        to.add(current)
        drawing = from.removeAt(from.lastIndex)
        invalidate()
        onHistoryChanged(undone.isNotEmpty(), redone.isNotEmpty())
    }

    /** Back to the drawing at its own size, unzoomed. */
    fun resetTransformation() {
        scale = 1f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w > 0 && h > 0 && drawing == null) drawing = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        drawing?.let { canvas.save(); canvas.scale(scale, scale); canvas.drawBitmap(it, 0f, 0f, null); canvas.restore() }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x / scale
        val y = event.y / scale
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                drawing?.let { undone.add(it.copy(Bitmap.Config.ARGB_8888, true)); redone.clear() }
                stamp(x, y); lastX = x; lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // Stamps are spaced along the segment by the brush's spacing (a fraction of its size).
                val config = rasmContext.brushConfig
                val step = max(1f, config.size * max(config.spacing, 0.05f))
                val distance = hypot(x - lastX, y - lastY)
                var d = step
                while (d <= distance) {
                    stamp(lastX + (x - lastX) * d / distance, lastY + (y - lastY) * d / distance)
                    d += step
                }
                if (distance >= step) { lastX = x; lastY = y }
            }
            else -> {
                if (event.actionMasked == MotionEvent.ACTION_UP) onHistoryChanged(undone.isNotEmpty(), redone.isNotEmpty())
                return event.actionMasked == MotionEvent.ACTION_UP
            }
        }
        invalidate()
        return true
    }

    private fun stamp(x: Float, y: Float) {
        val bitmap = drawing ?: return
        val canvas = Canvas(bitmap)
        val config = rasmContext.brushConfig
        val half = config.size / 2f
        paint.xfermode = if (config.isEraser) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
        paint.color = rasmContext.brushColor
        paint.alpha = (Color.alpha(rasmContext.brushColor) * config.opacity).toInt().coerceIn(0, 255)
        canvas.save()
        canvas.rotate(config.angle + 360f * config.angleJitter * random.nextFloat(), x, y)
        val shape = config.stampShape
        if (shape is BitmapShape && shape.bitmap != null) {
            canvas.drawBitmap(shape.bitmap, null, RectF(x - half, y - half, x + half, y + half), paint)
        } else {
            canvas.drawCircle(x, y, half, paint)
        }
        canvas.restore()
    }
}

/** What the view draws with. */
class RasmContext {
    var brushConfig = BrushConfig()
    var brushColor: Int = Color.BLACK
}
