package app.compiled.names

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
