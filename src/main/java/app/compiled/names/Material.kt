package app.compiled.names

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import app.compiled.call

// material3 composables under their compiled names, for code in compiled form: the parameters in
// order, then the composer, the changed flags and the default mask (bit n = parameter n left to
// its default).

/** Z.B7_2: material3 TextKt. */
object CompiledText {
    /** Text(String, ...) (Text--4IGK_g). */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        Text(
            text,
            if (defaults.given(1) && modifier != null) modifier else Modifier,
            if (defaults.given(2)) colorOf(color) else Color.Unspecified,
            if (defaults.given(3)) textUnitOf(fontSize) else TextUnit.Unspecified,
            if (defaults.given(4)) fontStyle else null,
            if (defaults.given(5)) fontWeight else null,
            if (defaults.given(6)) fontFamily else null,
            if (defaults.given(7)) textUnitOf(letterSpacing) else TextUnit.Unspecified,
            if (defaults.given(8)) textDecoration else null,
            if (defaults.given(9)) textAlignOf(textAlign) else null,
            if (defaults.given(10)) textUnitOf(lineHeight) else TextUnit.Unspecified,
            if (defaults.given(11)) overflowOf(overflow) else overflowOf(1),
            if (defaults.given(12)) softWrap else true,
            if (defaults.given(13)) maxLines else Int.MAX_VALUE,
            if (defaults.given(14)) minLines else 1,
            if (defaults.given(15)) onTextLayout else null,
            if (defaults.given(16) && style != null) style else LocalTextStyle.current,
        )
    }
}

/** Z.l3_2: MaterialTheme's values read with a composer. */
object CompiledMaterialTheme {
    /** colorScheme */
    @JvmStatic fun a(composer: Composer): androidx.compose.material3.ColorScheme = composer.call { MaterialTheme.colorScheme }

    /** shapes */
    @JvmStatic fun b(composer: Composer): Shapes = composer.call { MaterialTheme.shapes }

    /** typography */
    @JvmStatic fun c(composer: Composer): Typography = composer.call { MaterialTheme.typography }
}

/** Shapes' fields by their compiled names: a extraSmall, b small, c medium, d large, e extraLarge. */
val Shapes.a get() = extraSmall
val Shapes.b get() = small
val Shapes.c get() = medium
val Shapes.d get() = large
val Shapes.e get() = extraLarge
