package app.gesture

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.unit.IntOffset

/**
 * State of the double-tap check on the empty part of the editor (DispatchLambda kind 12): the first
 * press's time and position, the last release, and the single tap that waits to run.
 */
class GestureDetector(
    touchSlop: Int,
    onSingleTap: () -> Unit,
    @JvmField var onDoubleTap: (() -> Unit)?,
) {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val singleTapRunnable = Runnable { onSingleTap() }
    @JvmField val touchSlopSquare = touchSlop * touchSlop
    @JvmField var lastUpTime: Long? = null
    @JvmField var downTime: Long? = null
    var downPosition: IntOffset? = null
}
