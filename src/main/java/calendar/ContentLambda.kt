/*
 * Runs one of several composable bodies chosen by kind: 0 passes a Note to AccentChip, 1 builds a
 * clickable color swatch for an A_2 color, 2 passes a WidgetComponent to WidgetOption, 3 forwards
 * to another four-argument function, and any other kind records a prefixed key with a t3.c_2
 * before passing content on. Kinds 0 to 2 take (scope, index, composer, changed) and read
 * items[index]; the rest take (suffix, content, composer, changed). items and extra are untyped,
 * so wrong types surface as ClassCastException only when the lambda runs.
 */
package calendar

import H.x_2
import L0.O_2
import W4.x4_2
import Z.i3_2
import app.ui.accent.AccentChip
import app.ui.accent.ColorScheme
import accent.LocalAccentColors
import androidx.compose.foundation.layout.G_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import c0.H0_2
import c0.V1_2
import com.google.android.gms.internal.measurement.E_2
import app.widget.WidgetComponent
import components.WidgetOption
import icons.checkIcon
import kinds.WidgetKind
import app.model.Note
import picker.ColorSelectAction
import v0.A_2
import app.cache.actions.C_2
import app.cache.actions.c0_2
import w.u_2

/**
 * kind picks the branch; items is the per-index list for kinds 0 to 2, the target function for
 * kind 3 and a key prefix otherwise; extra is whatever that branch casts it to.
 */
class ContentLambda(val kind: Int, val items: Any?, val extra: Any?) :
    (Any?, Any?, Any?, Any?) -> Unit {
    override operator fun invoke(any0: Any?, any1: Any?, any2: Any?, any3: Any?) {
        when (this.kind) {
            0 -> {
                val itemScope = any0 as androidx.compose.foundation.lazy.a
                val index = (any1 as Number).toInt()
                val composer = any2 as c0.l
                val changed = (any3 as Number).toInt()
                var dirty: Int
                // When the caller left bits 0x6 clear, 4 or 2 is ORed in from
                // composer.g(itemScope); bits 0x30 get 32 or 16 from composer.e(index) the same
                // way. Kinds 1 and 2 repeat this.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as c0.m_2).g(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as c0.m_2).e(index)) 32 else 16)
                }
                // Worked values: changed 0 with both checks false gives dirty 2 or 16 = 18, and 18
                // and 0x93 = 18, so shouldCompose is true; changed 128 gives 130 then 146, which
                // matches and makes it false.
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as c0.m_2
                if (composerImpl.K(dirty and 1, shouldCompose)) {
                    val note = (this.items as List<*>)[index] as Note
                    composerImpl.U(1565076907)
                    composerImpl.U(80669495)
                    val colors = composerImpl.k(LocalAccentColors) as ColorScheme
                    composerImpl.p(false)
                    val chipColor = colors.chipColor
                    // An erased generic cast: any function passes here, and a wrong parameter type
                    // would fail only when the function is called.
                    @Suppress("UNCHECKED_CAST")
                    val onClick = this.extra as (Note) -> Unit
                    AccentChip(
                        note.title,
                        false,
                        k0.h_2.c(1143761069, StatusIndicatorLambda(note, onClick, chipColor), composerImpl),
                        composerImpl,
                        384
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.N()
                }
            }

            1 -> {
                val gridScope = any0 as x_2
                val index = (any1 as Number).toInt()
                val composer = any2 as c0.l
                val changed = (any3 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as c0.m_2).g(gridScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as c0.m_2).e(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as c0.m_2
                if (composerImpl.K(dirty and 1, shouldCompose)) {
                    val color = ((this.items as List<*>)[index] as A_2).a_3
                    composerImpl.U(-792076828)
                    val themeColor = x4_2.b(composerImpl).f
                    composerImpl.U(528639298)
                    val colorsChanged = composerImpl.f(color) or composerImpl.f(themeColor)
                    var contrast: Any? = composerImpl.H()
                    val empty = c0.l.a.a
                    // The ratio is recomputed only when composerImpl.f is true for either color or
                    // H() returned the value in empty, and is then handed to f0; otherwise the
                    // earlier value is reused.
                    if (colorsChanged || contrast === empty) {
                        // contrast ratio between the swatch color and the theme color
                        val luminance = C_2.i(color)
                        val themeLuminance = C_2.i(themeColor)
                        // Lighter over darker, each plus 0.05, so the result is at least 1 and the
                        // divisor stays positive for inputs of 0 or more: 1.0 and 0.0 give 1.05 /
                        // 0.05 = 21, while 0.55 and 0.50 give 0.60 / 0.55, about 1.09.
                        contrast = (Math.max(luminance, themeLuminance) + 0.05f) /
                            (Math.min(luminance, themeLuminance) + 0.05f)
                        composerImpl.f0(contrast)
                    }
                    val contrastRatio = (contrast as Number).toFloat()
                    composerImpl.p(false)
                    composerImpl.U(528643573)
                    // A ratio of 1.1 or less, such as the 1.09 above, takes the border color from
                    // A_2.c with 0.5 and the theme's g color; anything higher uses A_2.h.
                    val borderColor = if (contrastRatio <= 1.1f) A_2.c(0.5f, x4_2.b(composerImpl).g) else A_2.h
                    composerImpl.p(false)
                    val modifier = androidx.compose.ui.g_2.a.q
                    val sized = G_2.j(modifier, 28f)
                    val corner = 6f
                    val background = androidx.compose.foundation.d_2.a(
                        u_2.a(s0.f_2.a(sized, N.g_2.c(corner)), 1f, borderColor, N.g_2.c(corner)),
                        color,
                        c0_2.a
                    )
                    val role = V0.h_2(1)
                    composerImpl.U(528662523)
                    val colorPicker = this.extra as E_2
                    // The ColorSelectAction is rebuilt only when g(colorPicker) or f(color) is
                    // true or nothing usable is stored, so it tracks the current picker and color.
                    val clickChanged = composerImpl.g(colorPicker) or composerImpl.f(color)
                    var onClick: Any? = composerImpl.H()
                    if (clickChanged || onClick === empty) {
                        onClick = ColorSelectAction(colorPicker, color)
                        composerImpl.f0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClickAction = onClick as () -> Unit
                    composerImpl.p(false)
                    val clickable = androidx.compose.foundation.k.b(
                        background, null, null, false, null, role, onClickAction, 12
                    )
                    val measurePolicy: O_2 = androidx.compose.foundation.layout.j_2.d(o0.d_2.a.e, false)
                    val keyHash = composerImpl.P
                    val locals: H0_2 = composerImpl.m()
                    val materialized = androidx.compose.ui.f_2.c(clickable, composerImpl)
                    val nodeConstructor = N0.i_2.a.b_4
                    // The steps below run in a fixed order: the a_3 check, Y(), then
                    // l(nodeConstructor) when O is set or i0() otherwise, then the V1_2.a calls
                    // for measure policy and locals, the key-hash step, and the materialized
                    // modifier last.
                    if (composerImpl.a_3 !is c0.d_2) {
                        c0.i_2.a()
                    }
                    composerImpl.Y()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.i0()
                    }
                    V1_2.a(N0.i_2.a.f, composerImpl, measurePolicy)
                    V1_2.a(N0.i_2.a.e_3, composerImpl, locals)
                    val setKeyHash = N0.i_2.a.g
                    // keyHash is written only when O is set or H() differs from it.
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        m2.G_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    V1_2.a(N0.i_2.a.d_4, composerImpl, materialized)
                    composerImpl.U(1452642016)
                    // check mark on the currently selected color
                    if (A_2.d(color, colorPicker.v().a)) {
                        val icon = checkIcon()
                        val iconModifier = G_2.j(modifier, 20f)
                        val tint: Long
                        // A ratio of 1.1 or less means the swatch is close to themeColor, so an
                        // icon tinted f would have about the same low ratio against it; the
                        // theme's g color is used instead, matching the border choice.
                        if (contrastRatio <= 1.1f) {
                            composerImpl.U(2082494774)
                            tint = x4_2.b(composerImpl).g
                            composerImpl.p(false)
                        } else {
                            composerImpl.U(2082580024)
                            tint = x4_2.b(composerImpl).f
                            composerImpl.p(false)
                        }
                        i3_2.b(icon, null, iconModifier, tint, composerImpl, 432, 0)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.N()
                }
            }

            2 -> {
                val gridScope = any0 as x_2
                val index = (any1 as Number).toInt()
                val composer = any2 as c0.l
                val changed = (any3 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as c0.m_2).g(gridScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as c0.m_2).e(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as c0.m_2
                if (composerImpl.K(dirty and 1, shouldCompose)) {
                    val widgetComponent = (this.items as List<*>)[index] as WidgetComponent
                    composerImpl.U(-658919078)
                    val modifier = androidx.compose.foundation.layout.d_2.a(G_2.a_3, 1.2f)
                    val label = widgetComponent.label
                    val selectedKind: State<*> = this.extra as MutableState<*>
                    // Identity comparison: a null selection never matches a non-null kind, and the
                    // option counts as selected only when the state holds the very same WidgetKind
                    // instance.
                    val isSelected = (selectedKind.value as WidgetKind?) === widgetComponent.kind
                    composerImpl.U(-852530599)
                    // ReviewClickLambda(2, ...) is rebuilt only when g is true for the state
                    // object or the component, or when the stored value is c0.l.a.a.
                    val clickChanged = composerImpl.g(selectedKind) or composerImpl.g(widgetComponent)
                    var onClick: Any? = composerImpl.H()
                    if (clickChanged || onClick === c0.l.a.a) {
                        onClick = ReviewClickLambda(2, widgetComponent, selectedKind)
                        composerImpl.f0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClickAction = onClick as () -> Unit
                    composerImpl.p(false)
                    WidgetOption(label, isSelected, onClickAction, modifier, null, composerImpl, 3072)
                    composerImpl.p(false)
                } else {
                    composerImpl.N()
                }
            }

            3 -> {
                val suffixKey = any0 as String
                // only checked; the content held in extra is passed on instead
                any1 as Function2<*, *, *>
                val composer = any2 as c0.l
                var changed = (any3 as Number).toInt()
                // Only bits 0xe describe suffixKey; when clear, 4 or 2 is ORed in from
                // g(suffixKey).
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as c0.m_2).g(suffixKey)) 4 else 2)
                }
                // 0x28b masks the values 1, 2, 8, 128 and 512; a masked result of exactly 130
                // together with x() being true takes the N() branch instead of calling items.
                if ((changed and 0x28b) == 130 && (composer as c0.m_2).x()) {
                    composer.N()
                } else {
                    // Keeps only the suffixKey bits and sets 0x30 for the second argument: changed
                    // 2 forwards (2 and 0xe) or 0x30 = 50.
                    val forwardedChanged = (changed and 0xe) or 0x30
                    @Suppress("UNCHECKED_CAST")
                    (this.items as (Any?, Any?, Any?, Any?) -> Any?).invoke(
                        suffixKey,
                        this.extra as Function2<*, *, *>,
                        composer,
                        forwardedChanged
                    )
                }
            }

            else -> {
                val suffix = any0 as String
                val content = any1 as Function2<*, *, *>
                val composer = any2 as c0.l
                val changed = (any3 as Number).toInt()
                var dirty: Int
                if ((changed and 0xe) == 0) {
                    dirty = (if ((composer as c0.m_2).g(suffix)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as c0.m_2).i(content)) 32 else 16)
                }
                // 0x2db masks the values 1, 2, 8, 16, 64, 128 and 512; when the result is 146 and
                // x() is true, N() is called and no key is recorded.
                if ((dirty and 0x2db) == 146 && (composer as c0.m_2).x()) {
                    composer.N()
                } else {
                    val composerImpl = composer as c0.m_2
                    composerImpl.V(645671963)
                    // A null items string still yields a key, because String? plus text turns null
                    // into "null": suffix "a" gives "null:a".
                    val stateKey = (this.items as String?) + ":" + suffix
                    val navigator = this.extra as t3.c_2
                    // The key goes into navigator.I before navigator.C.c receives it, with
                    // content's 0x70 bits kept and 0x200 set: dirty 0x20 passes 0x220.
                    navigator.I.add(stateKey)
                    navigator.C.c(stateKey, content, composerImpl, (dirty and 0x70) or 0x200)
                    composerImpl.p(false)
                }
            }
        }
    }
}
