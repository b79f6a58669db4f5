package app.backup2

import androidx.compose.ui.unit.Dp

/** Dp values for the compiled-form Java lambdas (Java cannot build or read the value class). */
object DpValues {
    @JvmStatic
    fun box(value: Float): Any = Dp(value)

    @JvmStatic
    fun valueOf(dp: Any?): Float = (dp as Dp).value

    @JvmStatic
    fun isEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
}
