/*
 * A three-argument function used as row content in Compose: it casts its arguments to a RowScope,
 * a Composer and a change mask, then either skips or emits a label followed by an arrow icon. The
 * label is drawn with the theme's bodyMedium style and a medium font weight. The label colour and
 * the icon tint both come from the accent colours provided by LocalAccentColors, which are read
 * once for each of the two elements.
 */
package app.premium

import app.compiled.*
import app.icons.ArrowRightIcon
import app.ui.accent.ColorScheme as AccentColors
import app.ui.accent.LocalAccentColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class SettingsOptionContent(val label: String) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        o as RowScope
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.N()
        } else {
            val composerImpl = composer
            // The text style is the bodyMedium field of the value that runAndRestore returns for
            // this composer.
            val textStyle: TextStyle = app.util.RequestUtils.runAndRestore(composerImpl, -1488416254, composerImpl, false).bodyMedium
            // The read of LocalAccentColors is wrapped in U(80669495) and p(false), and the same
            // pair wraps the second read below, so the two calls must stay matched.
            composerImpl.U(80669495)
            val accentLocal = LocalAccentColors
            val accentColors = composerImpl.k(accentLocal) as AccentColors
            composerImpl.p(false)
            val textColor = accentColors.textColor
            val fontWeight = FontWeight.Medium
            // The 4 dp end padding sets the gap between the label and the arrow that follows it in
            // the row.
            val modifier = Modifier.padding(end = 4.0.dp)
            composer.call { Text(label, modifier, textColor, fontWeight = fontWeight, style = textStyle) }
            val arrowRight = ArrowRightIcon.getArrowRight()
            composerImpl.U(80669495)
            val accentColors2 = composerImpl.k(accentLocal) as AccentColors
            composerImpl.p(false)
            composer.call { Icon(arrowRight, null, tint = accentColors2.iconColor) }
        }
        // Unit is returned whether the content was skipped or drawn.
        return Unit
    }
}
