/*
 * ToggleStateAction is a zero-argument function that, according to selector, writes one value into
 * the MutableState it holds. It can set the state to true or false, clear it to null, invert a
 * boolean, toggle an ExecutionMode on or off, or set a widget target. Selectors 0 to 9 return
 * Unit, and any other selector only returns the current value.
 */
package app.backup2

import androidx.compose.runtime.MutableState
import app.drawing.ui.isChecked
import app.ui.ExecutionMode
import app.widget2.WidgetType as WidgetTarget

class ToggleStateAction(
    val valueState: MutableState<Any?>,
    val selector: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (selector) {
        0 -> {
            valueState.value = true
        }

        1 -> {
            // Pressing the same mode again deselects it. FOREGROUND becomes null, while null or
            // BACKGROUND becomes FOREGROUND.
            valueState.value = if (valueState.value == ExecutionMode.FOREGROUND) {
                null
            } else {
                ExecutionMode.FOREGROUND
            }
        }

        2 -> {
            valueState.value = if (valueState.value == ExecutionMode.BACKGROUND) {
                null
            } else {
                ExecutionMode.BACKGROUND
            }
        }

        3 -> {
            valueState.value = null
        }

        4 -> {
            valueState.value = null
        }

        5 -> {
            valueState.value = null
        }

        6 -> {
            valueState.value =
                !(valueState as MutableState<Boolean>).isChecked
        }

        7 -> {
            valueState.value = false
        }

        8 -> {
            // This cast throws if the state holds null or any other non-Boolean value.
            valueState.value = !(valueState.value as Boolean)
        }

        9 -> {
            valueState.value = WidgetTarget.TOOLBAR
        }

        else -> valueState.value
    }
}
