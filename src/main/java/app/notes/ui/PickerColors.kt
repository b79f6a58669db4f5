package app.notes.ui

import androidx.compose.material3.RadioButtonColors
import androidx.compose.ui.graphics.Color

/**
 * The radio button colours of the compiled-form PickerDefaults, as packed Color values: Java
 * cannot call RadioButtonColors' constructor and getters or Color.copy (their JVM names are
 * mangled by the Color parameters).
 */
object PickerColors {
    @JvmStatic
    fun of(selected: Long, unselected: Long, disabledSelected: Long, disabledUnselected: Long) =
        RadioButtonColors(Color(selected.toULong()), Color(unselected.toULong()), Color(disabledSelected.toULong()), Color(disabledUnselected.toULong()))

    @JvmStatic fun selected(colors: RadioButtonColors): Long = colors.selectedColor.value.toLong()
    @JvmStatic fun unselected(colors: RadioButtonColors): Long = colors.unselectedColor.value.toLong()
    @JvmStatic fun disabledSelected(colors: RadioButtonColors): Long = colors.disabledSelectedColor.value.toLong()
    @JvmStatic fun disabledUnselected(colors: RadioButtonColors): Long = colors.disabledUnselectedColor.value.toLong()

    /** Color.copy(alpha) of a packed colour. */
    @JvmStatic fun alpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color.Unspecified, packed (16). */
    @JvmField val unspecified: Long = Color.Unspecified.value.toLong()
}
