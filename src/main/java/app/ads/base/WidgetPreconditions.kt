/*
 * Small guards: thenIf appends the modifier only when the condition holds, and the checks throw
 * IllegalArgumentException for a false condition or a negative value and NullPointerException for
 * null.
 */
package app.ads.base

import androidx.compose.ui.Modifier

object WidgetPreconditions {
    fun thenIf(receiver: Modifier, condition: Boolean, modifier: Modifier): Modifier {
        return if (condition) receiver.then(modifier) else receiver
    }

    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }

    fun checkNonNegative(value: Int) {
        if (value < 0) throw IllegalArgumentException()
    }

    fun requireNotNull(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }
}
