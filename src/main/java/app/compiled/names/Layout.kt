package app.compiled.names

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Layout and modifier functions under the compiled names code in compiled form calls them by.
// Sizes come as Float dp values; `$default` variants take the default mask last (bit n = value
// parameter n left to its default).

/** N0.i_2: ComposeUiNode; `a` is its companion with the node constructor and setters. */
object CompiledUiNode {
    val a: CompiledUiNode get() = this
    /** Constructor */
    @JvmField val b_4 = ComposeInternals.CONSTRUCTOR
    /** SetMeasurePolicy */
    @JvmField val f = ComposeInternals.SET_MEASURE_POLICY
    /** SetResolvedCompositionLocals */
    @JvmField val e_3 = ComposeInternals.SET_LOCALS
    /** SetCompositeKeyHash */
    @JvmField val g = ComposeInternals.SET_KEY_HASH
    /** SetModifier */
    @JvmField val d_4 = ComposeInternals.SET_MODIFIER
}

/** c0.i_2: ComposablesKt; `a()` is invalidApplier. */
object CompiledComposables {
    @JvmStatic fun a(): Nothing = error("Invalid applier")
}

/** androidx.compose.ui.f_2: ComposedModifierKt; `c(modifier, composer)` is materializeModifier. */
object CompiledComposedModifier {
    @JvmStatic fun c(modifier: Modifier, composer: Composer): Modifier = ComposeInternals.materialize(modifier, composer)
}

/** E.h_2: ColumnKt; `a(arrangement, alignment, composer, changed)` is columnMeasurePolicy. */
object CompiledColumn {
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ComposeInternals.column(arrangement, alignment, composer, changed)
}

/** k0.h_2: ComposableLambdaKt; `c(key, block, composer)` is the composable lambda of [block]. */
object CompiledComposableLambdas {
    @JvmStatic fun c(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}

/** androidx.compose.foundation.layout.B_2: PaddingKt (padding modifiers and PaddingValues). */
object CompiledPadding {
    /** padding(start, top, end, bottom) with default mask. */
    @JvmStatic fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            if (mask.given(0)) Dp(start) else Dp(0f), if (mask.given(1)) Dp(top) else Dp(0f),
            if (mask.given(2)) Dp(end) else Dp(0f), if (mask.given(3)) Dp(bottom) else Dp(0f),
        )

    /** padding(horizontal, vertical) with default mask. */
    @JvmStatic fun i(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask.given(0)) Dp(horizontal) else Dp(0f), if (mask.given(1)) Dp(vertical) else Dp(0f))

    /** padding(horizontal, vertical) */
    @JvmStatic fun h(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

    /** padding(all) */
    @JvmStatic fun g(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding(PaddingValues) */
    @JvmStatic fun f(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** PaddingValues(horizontal, vertical) with default mask. */
    @JvmStatic fun a(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(if (mask.given(0)) Dp(horizontal) else Dp(0f), if (mask.given(1)) Dp(vertical) else Dp(0f))

    /** PaddingValues(start, top, end, bottom) with default mask. */
    @JvmStatic fun c(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(
            if (mask.given(0)) Dp(start) else Dp(0f), if (mask.given(1)) Dp(top) else Dp(0f),
            if (mask.given(2)) Dp(end) else Dp(0f), if (mask.given(3)) Dp(bottom) else Dp(0f),
        )
}

/** androidx.compose.foundation.layout.G_2: SizeKt (size modifiers; `a_3` fills the width, `c` the size). */
object CompiledSize {
    @JvmField val a_3: Modifier = Modifier.fillMaxWidth()
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** height */
    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** size */
    @JvmStatic fun j(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** width */
    @JvmStatic fun n(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** sizeIn(minWidth, minHeight, maxWidth, maxHeight) with default mask. */
    @JvmStatic fun m(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
        modifier.sizeIn(
            if (mask.given(0)) Dp(minWidth) else Dp.Unspecified, if (mask.given(1)) Dp(minHeight) else Dp.Unspecified,
            if (mask.given(2)) Dp(maxWidth) else Dp.Unspecified, if (mask.given(3)) Dp(maxHeight) else Dp.Unspecified,
        )

    /** sizeIn(minWidth, minHeight, maxWidth) with default mask; the maximum height is left open. */
    @JvmStatic fun m(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, mask: Int): Modifier =
        m(modifier, minWidth, minHeight, maxWidth, 0f, mask or 8)
}

/** androidx.compose.foundation.layout.j_2: BoxKt; `d(alignment, propagateMinConstraints)` is the box measure policy. */
object CompiledBox {
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = ComposeInternals.box(alignment, propagateMinConstraints)
}

/** androidx.compose.foundation.d_2: BackgroundKt; `a(modifier, color, shape)` is background. */
object CompiledBackground {
    @JvmStatic fun a(modifier: Modifier, color: Any?, shape: Shape): Modifier = modifier.background(colorOf(color), shape)
}

/** androidx.compose.ui.focus.g_2: FocusRequesterModifierKt; `a(modifier, requester)` is focusRequester. */
object CompiledFocusRequester {
    @JvmStatic fun a(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}

/** l1.w_2: TextUnitKt; `b(n)` is n.sp. */
object CompiledTextUnits {
    @JvmStatic fun b(value: Int): TextUnit = value.sp
}

/** E.f0_2: PaddingValues of four dp values (start, top, end, bottom). */
fun paddingValuesOf(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** `Modifier.Companion` as compiled code reads it (`g_2.a`); its `q` is the empty Modifier. */
object CompiledModifierCompanion {
    @JvmField val q: Modifier = Modifier
}

val Modifier.Companion.a: CompiledModifierCompanion get() = CompiledModifierCompanion

/** Modifier.then by its compiled name. */
fun Modifier.z(other: Modifier): Modifier = then(other)

/**
 * `Alignment.Companion` as compiled code reads it (`o0.d_2.a`): its alignments by field order,
 * a TopStart ... o End.
 */
object CompiledAlignments {
    @JvmField val a = Alignment.TopStart
    @JvmField val b = Alignment.TopCenter
    @JvmField val c = Alignment.TopEnd
    @JvmField val d = Alignment.CenterStart
    @JvmField val e = Alignment.Center
    @JvmField val f = Alignment.CenterEnd
    @JvmField val g = Alignment.BottomStart
    @JvmField val h = Alignment.BottomCenter
    @JvmField val i = Alignment.BottomEnd
    @JvmField val j = Alignment.Top
    @JvmField val k = Alignment.CenterVertically
    @JvmField val l = Alignment.Bottom
    @JvmField val m = Alignment.Start
    @JvmField val n = Alignment.CenterHorizontally
    @JvmField val o = Alignment.End
}

val Alignment.Companion.a: CompiledAlignments get() = CompiledAlignments

/** Arrangement's members by their compiled names: c Top, e Center, g(space) spacedBy. */
val Arrangement.c: Arrangement.Vertical get() = Top
val Arrangement.e: Arrangement.HorizontalOrVertical get() = Center
fun Arrangement.g(space: Float): Arrangement.HorizontalOrVertical = spacedBy(Dp(space))

/** AndroidCompositionLocals_androidKt's locals by their compiled field names. */
object CompiledAndroidLocals {
    @JvmField val b_4 = androidx.compose.ui.platform.LocalContext
}

/** TextFieldLineLimits.Companion as compiled code reads it (`h_2.c_2`): b SingleLine. */
object CompiledLineLimits {
    @JvmField val b: androidx.compose.foundation.text.input.TextFieldLineLimits = androidx.compose.foundation.text.input.TextFieldLineLimits.SingleLine
}

val androidx.compose.foundation.text.input.TextFieldLineLimits.Companion.c_2: CompiledLineLimits get() = CompiledLineLimits
