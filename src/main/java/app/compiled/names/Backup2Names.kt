package app.compiled.names

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import app.compiled.call

// Modifiers, shapes and layout pieces under the compiled names the app/backup2 screens call them by.

/** N.g_2: RoundedCornerShapeKt; `a` is CircleShape, `c(dp)` RoundedCornerShape(dp). */
object CompiledRoundedCorners {
    @JvmField val a: Shape = CircleShape
    @JvmStatic fun c(radius: Float): Shape = RoundedCornerShape(Dp(radius))
}

/** s0.f_2: ClipKt; `a(modifier, shape)` is clip. */
object CompiledClip {
    @JvmStatic fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

/** w.u_2: BorderKt; `a(modifier, width, color, shape)` is border. */
object CompiledBorder {
    @JvmStatic fun a(modifier: Modifier, width: Float, color: Any?, shape: Shape): Modifier = modifier.border(BorderStroke(Dp(width), colorOf(color)), shape)
}

/** v0.c0_2: RectangleShapeKt; `a` is RectangleShape. */
object CompiledRectangleShape {
    @JvmField val a: Shape = RectangleShape
}

/** V0.h_2(n): Role by its number (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
fun roleOf(value: Int): Role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value]

/** androidx.compose.foundation.k: ClickableKt; `b`/`c` are clickable with and without interaction source and indication (default mask last). */
object CompiledClickable {
    @JvmStatic fun b(modifier: Modifier, interaction: MutableInteractionSource?, indication: Indication?, enabled: Boolean, label: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(interaction, indication, if (mask.given(2)) enabled else true, if (mask.given(3)) label else null, if (mask.given(4)) role else null, onClick)
    @JvmStatic fun c(modifier: Modifier, enabled: Boolean, label: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(if (mask.given(0)) enabled else true, if (mask.given(1)) label else null, if (mask.given(2)) role else null, onClick)
}

/** Z.A5_2: material3 RippleKt; `b(radius, mask, color)` is ripple(bounded, radius, color) with default mask. */
object CompiledRipple {
    @JvmStatic fun b(radius: Float, mask: Int, color: Long): Indication =
        ripple(true, if (mask.given(1)) Dp(radius) else Dp.Unspecified, if (mask.given(2)) colorOf(color) else androidx.compose.ui.graphics.Color.Unspecified)
}

/** E.l0_2: RowKt; `a(arrangement, alignment, composer, changed)` is rowMeasurePolicy. */
object CompiledRow {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        ComposeInternals.row(arrangement, alignment, composer, changed)
}

/** The accent colour scheme (app.ui.accent.ColorScheme) by its compiled field names, in constructor order: a accent, k onSurface, o hint. */
val app.ui.accent.ColorScheme.a: androidx.compose.ui.graphics.Color get() = accent
val app.ui.accent.ColorScheme.k: androidx.compose.ui.graphics.Color get() = onSurface
val app.ui.accent.ColorScheme.o: androidx.compose.ui.graphics.Color get() = hint

/** Typography by its compiled field names (declaration order): g titleLarge, i titleSmall. */
val androidx.compose.material3.Typography.g get() = titleLarge
val androidx.compose.material3.Typography.i get() = titleSmall

/** The composition's typography (`getCurrentNavigation()`). */
@androidx.compose.runtime.Composable
fun app.util.RequestUtils.getCurrentNavigation(): androidx.compose.material3.Typography = androidx.compose.material3.MaterialTheme.typography

/** nodes.NodeUpdates: `setCompositeKeyHash(hash, composer, hash, block)` is the compiled key-hash outline (m2.G_2.s). */
object CompiledNodeUpdates {
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: (Any?, Any?) -> Unit) =
        m2.G_2.s(hash, composer, value, block)
}

/** Arrangement.Start by its compiled field name (`E.c_2.g`). */
val Arrangement.g: Arrangement.Horizontal get() = Start

/** RequestUtils.runAndRestore under the name the option list calls it by (the typography read in its own group). */
fun app.util.RequestUtils.groupedTypography(m: Composer, slot: Int, theme: Composer, changed: Boolean) = runAndRestore(m, slot, theme, changed)

/** material3 SwitchKt: `ToggleSwitch(checked, onCheckedChange, modifier, enabled, checkedThumbColor, checkedTrackColor, composer, changed, defaults)` is Switch. */
object SwitchKt {
    @JvmStatic fun ToggleSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean, thumbColor: Long, trackColor: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            val colors = androidx.compose.material3.SwitchDefaults.colors()
            androidx.compose.material3.Switch(
                checked,
                if (defaults.given(1)) onCheckedChange else null,
                if (defaults.given(2) && modifier != null) modifier else Modifier,
                enabled = if (defaults.given(3)) enabled else true,
                colors = colors.copy(
                    checkedThumbColor = if (defaults.given(4)) colorOf(thumbColor) else colors.checkedThumbColor,
                    checkedTrackColor = if (defaults.given(5)) colorOf(trackColor) else colors.checkedTrackColor,
                ),
            )
        }
}

/** ToggleState on (its state). */
fun app.mail.ToggleState.isOn(): Boolean = getState()

/** w.F0_2: ScrollKt; `b(composer)` is rememberScrollState, `d(modifier, state, mask)` verticalScroll (enabled, not reversed). */
object CompiledScroll {
    @JvmStatic fun b(composer: Composer): androidx.compose.foundation.ScrollState = composer.call { androidx.compose.foundation.rememberScrollState() }
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun d(modifier: Modifier, state: androidx.compose.foundation.ScrollState, mask: Int): Modifier =
        modifier.verticalScroll(state)
}

/** Z.v0_2: material3 ContentColorKt; `a_3` is LocalContentColor. */
object CompiledContentColor {
    @JvmField val a_3 = androidx.compose.material3.LocalContentColor
}

/** `RequestUtils.provides(value, local)`: the compiled outline of `local provides value`. */
fun app.util.RequestUtils.provides(value: androidx.compose.ui.graphics.Color, local: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.graphics.Color>) = local provides value

/** Dp for Java code in compiled form: `box(v)` is the Dp of v dp, `isEqual(a, b)` compares two dp values (Dp's mangled members). */
object CompiledDp {
    @JvmStatic @JvmName("box") fun box(value: Float): Dp? = Dp(value)
    @JvmStatic fun isEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)
}
