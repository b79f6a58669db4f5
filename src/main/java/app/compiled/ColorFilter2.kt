package app.compiled

import androidx.compose.ui.graphics.Color

/**
 * `app.cache.actions.ColorFilter2` of the compiled theme code (that package is androidx.compose.ui.graphics):
 * Color on packed values: Color.Unspecified, equals and toString.
 */
object ColorFilter2 {
    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    @JvmStatic
    fun describe(color: Long): String = Color(color.toULong()).toString()
}
