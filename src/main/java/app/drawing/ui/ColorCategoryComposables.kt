package app.drawing.ui

import androidx.compose.runtime.MutableState

/**
 * The drawing screen's composables (DrawingComposablesKt.kt) under the names its compiled lambdas
 * call them by, each called with the lambda's composer.
 */
object ColorCategoryComposables {
    /** A visibility flag's current value. */
    fun isVisible(state: MutableState<Any?>): Boolean = state.value as Boolean
}
