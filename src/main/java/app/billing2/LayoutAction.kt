package app.billing2

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Placeable
import common.findHostContext
import app.mail.OrientationController

/**
 * Mode 0 places the [target] placeable at vertical offset [value]; any other mode sets the
 * requested orientation of the activity behind the [target] context to [value].
 */
class LayoutAction(
    private val target: Any,
    private val value: Int,
    private val mode: Int
) : (Any?) -> Any {

    /**
     * The scope type must match the mode. A mismatch throws ClassCastException.
     */
    override fun invoke(scope: Any?): Any {
        when (mode) {
            0 -> {
                val layoutScope = scope as Placeable.PlacementScope
                with(layoutScope) {
                    (target as Placeable).place(0, value, 0.0f)
                }
                return Unit
            }

            else -> {
                val disposeScope = scope as DisposableEffectScope
                val activity = (target as Context).findHostContext()
                // With no activity, orientation stays untouched and an empty dispose handler is
                // returned.
                return if (activity == null) {
                    disposeScope.onDispose { }
                } else {
                    // The old orientation is captured before overwriting so the returned
                    // controller holds it.
                    val previousOrientation = activity.requestedOrientation
                    activity.requestedOrientation = value
                    return OrientationController(activity, previousOrientation)
                }
            }
        }
    }
}
