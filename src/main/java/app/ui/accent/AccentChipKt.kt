package app.ui.accent

import V.S0_2
import V.T0_2
import Z.v0_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c0.D_2
import c0.O0_2
import c0.Q0_2
import c0.S1_2
import c0.W_2
import defaults.DefaultValueLambda
import model.NoteColor
import app.cache.actions.A_2
import w.I_2

/**
 * ProvideAccentColors and OptionalAccentSurface both supply this at index 0.
 */
@JvmField
val LocalAccentColors = S1_2(DefaultValueLambda(4))

/**
 * Only ProvideAccentColors supplies this. OptionalAccentSurface puts border colors at that index
 * instead.
 */
@JvmField
val LocalAccentTint = S1_2(DefaultValueLambda(5))

/**
 * Resolves dark mode and runs ThemeEffect keyed on it. It then passes the accent and the resolved
 * dark flag to ProvideAccentColors.
 */
fun AccentChip(accent: AppTheme, isDarkTheme: Boolean, content: k0.g_2, composer: c0.l, changed: Int) {
    var isDark = isDarkTheme
    val composerImpl = composer as c0.m_2
    composerImpl.W(679345135)
    var dirty: Int
    // Each parameter owns a slot of the changed flags: accent 0x6, isDarkTheme 0x30, content
    // 0x180. An empty slot is filled by comparing here. In the accent slot 4 means changed and 2
    // unchanged; the later slots use 0x20/0x10 and 0x100/0x80.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(accent)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // isDarkTheme is never compared. It is recorded as unchanged because I_2.a replaces it below
    // unless bit 0 is set while w() is false.
    if ((changed and 0x30) == 0) {
        dirty = dirty or 0x10
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 256 else 128)
    }
    // Skip when nothing changed and skipping is allowed.
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        composerImpl.P()
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.N()
        } else {
            isDark = I_2.a(composerImpl)
        }
        // Only the accent slot is forwarded. ProvideAccentColors gets an empty isDarkTheme slot
        // and so compares the resolved value itself. 0x180 marks the wrapped content as needing no
        // comparison.
        val dirtyWithoutDark = dirty and 0x70.inv()
        composerImpl.q()
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b_4) as Context
        composerImpl.U(1484654263)
        // The effect is rebuilt when context or isDark changes. It is also built when the slot
        // still holds the empty marker on first composition.
        val invalid = composerImpl.i(context) or composerImpl.h(isDark)
        var effect = composerImpl.H()
        if (invalid || effect == c0.l.a.a) {
            effect = ThemeEffect(context, isDark, null)
            composerImpl.f0(effect)
        }
        val block = effect as W9.e_2
        composerImpl.p(false)
        W_2.e(block, composerImpl, isDark)
        ProvideAccentColors(
            accent,
            isDark,
            k0.h_2.c(727106830, ContentWrapper(content), composerImpl),
            composerImpl,
            (dirtyWithoutDark and 0xe) or 0x180
        )
    }
    // The restart lambda captures isDark after I_2.a may have replaced it, together with the
    // caller's original changed flags.
    val scope: Q0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = AccentRecompose(accent, isDark, content, changed, 0)
    }
}

/**
 * Builds the scheme for accent and isDarkTheme and derives a tint from it. It then provides the
 * colors, content color and tint to content.
 */
fun ProvideAccentColors(accent: AppTheme, isDarkTheme: Boolean, content: k0.g_2, composer: c0.l, changed: Int) {
    val composerImpl = composer as c0.m_2
    composerImpl.W(840420836)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(accent)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(isDarkTheme)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 256 else 128)
    }
    // Skip when nothing changed and skipping is allowed.
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        composerImpl.P()
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.N()
        }
        composerImpl.q()
        composerImpl.U(449231189)
        // Rebuilds when the accent slot reads 4 or the isDarkTheme slot reads 32 (changed). A 0x40
        // bit in the isDarkTheme slot makes (slot xor 0x30) exceed 32; for example 0x50 gives
        // 0x60. In that case the value is compared directly.
        val invalid = ((dirty and 0xe) == 4) or
            ((((dirty and 0x70) xor 0x30) > 32 && composerImpl.h(isDarkTheme)) || (dirty and 0x30) == 32)
        var scheme = composerImpl.H()
        val empty = c0.l.a.a
        if (invalid || scheme == empty) {
            // Only ordinals 0–4 have a scheme. Any further AppTheme entry reaches F5.k() and
            // throws.
            scheme = when (accent.ordinal) {
                0 -> if (isDarkTheme) {
                    AccentSchemes.darkSchemeWithDefaults(AccentPalette.accent0, AccentPalette.onAccent, AccentPalette.accent0Dark, AccentPalette.onAccent, 0L, 16)
                } else {
                    AccentSchemes.lightSchemeWithDefaults(AccentPalette.accent0, AccentPalette.onAccent, AccentPalette.accent0Light, AccentPalette.onAccentLight, 0L, 16)
                }
                1 -> if (isDarkTheme) {
                    AccentSchemes.darkSchemeWithDefaults(AccentPalette.accent1, AccentPalette.onAccent, AccentPalette.accent1Dark, AccentPalette.onAccent, 0L, 16)
                } else {
                    AccentSchemes.lightSchemeWithDefaults(AccentPalette.accent1, AccentPalette.onAccent, AccentPalette.accent1Light, AccentPalette.onAccentLight, 0L, 16)
                }
                2 -> if (isDarkTheme) {
                    AccentSchemes.darkSchemeWithDefaults(AccentPalette.accent2, AccentPalette.onAccent, AccentPalette.accent2Dark, AccentPalette.onAccent, 0L, 16)
                } else {
                    AccentSchemes.lightSchemeWithDefaults(AccentPalette.accent2, AccentPalette.onAccent, AccentPalette.accent2Light, AccentPalette.onAccentLight, 0L, 16)
                }
                3 -> if (isDarkTheme) {
                    AccentSchemes.darkSchemeWithDefaults(AccentPalette.accent3, AccentPalette.onAccent, AccentPalette.accent3Dark, AccentPalette.onAccent, 0L, 16)
                } else {
                    AccentSchemes.lightSchemeWithDefaults(AccentPalette.accent3, AccentPalette.onAccent, AccentPalette.accent3Light, AccentPalette.onAccentLight, 0L, 16)
                }
                4 -> if (isDarkTheme) {
                    AccentSchemes.darkSchemeWithDefaults(AccentPalette.accent4, AccentPalette.onAccent, AccentPalette.accent4Dark, AccentPalette.onAccent, 0L, 16)
                } else {
                    AccentSchemes.lightSchemeWithDefaults(AccentPalette.accent4, AccentPalette.onAccent, AccentPalette.accent4Light, AccentPalette.onAccentLight, 0L, 16)
                }
                else -> throw F5.k()
            }
            composerImpl.f0(scheme)
        }
        val colors = scheme as AccentScheme
        composerImpl.p(false)
        val accentColor = colors.accentColor
        composerImpl.U(-1449321520)
        composerImpl.U(1423957149)
        val contentColor = colors.contentColor
        val contentChanged = composerImpl.f(contentColor)
        val containerColor = colors.containerColor
        // The non-short-circuit or runs all three comparisons on every pass. This records each
        // color every time, so the slot layout stays fixed.
        val tintChanged = contentChanged or composerImpl.f(containerColor) or composerImpl.f(accentColor)
        var tint = composerImpl.H()
        if (tintChanged || tint == empty) {
            tint = AccentTint(accentColor, contentColor, containerColor)
            composerImpl.f0(tint)
        }
        val values = arrayOfNulls<O0_2>(3)
        val accentTint = tint as AccentTint
        composerImpl.p(false)
        composerImpl.p(false)
        values[0] = LocalAccentColors.c(colors)
        values[1] = v0_2.a_3.c(A_2(colors.contentColor))
        values[2] = LocalAccentTint.c(accentTint)
        // Moves content's slot from 0x180 down to 0x30 for D_2.b, so 0x100 (changed) becomes 0x20.
        // It then ORs in 8.
        D_2.b(values, content, composerImpl, ((dirty shr 3) and 0x70) or 8)
    }
    val scope: Q0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = AccentRecompose(accent, isDarkTheme, content, changed, 1)
    }
}

/**
 * A null noteColor renders content with no accent providers. Otherwise it provides a scheme built
 * from the note color, with border colors in place of a tint.
 */
fun OptionalAccentSurface(noteColor: NoteColor?, isDarkTheme: Boolean, content: k0.g_2, composer: c0.l, changed: Int) {
    var isDark = isDarkTheme
    val composerImpl = composer as c0.m_2
    composerImpl.W(416322808)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(noteColor)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or 0x10
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 256 else 128)
    }
    // Skip when nothing changed and skipping is allowed.
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        composerImpl.P()
        val dirtyWithoutDark: Int
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.N()
            dirtyWithoutDark = dirty and 0x70.inv()
        } else {
            isDark = I_2.a(composerImpl)
            dirtyWithoutDark = dirty and 0x70.inv()
        }
        composerImpl.q()
        if (noteColor == null) {
            composerImpl.U(1910960432)
            // Content's slot moves from 0x180 down to 0x6, so 0x100 becomes 0x4.
            I2.a.v((dirtyWithoutDark shr 6) and 0xe, content, composerImpl, false)
        } else {
            composerImpl.U(1911015767)
            composerImpl.U(1308572036)
            // isDark is compared on every pass here, whatever its slot says.
            val invalid = ((dirtyWithoutDark and 0xe) == 4) or composerImpl.h(isDark)
            var scheme = composerImpl.H()
            if (invalid || scheme == c0.l.a.a) {
                // Ordinal 0 shares accent1's colors. Ordinal 5 passes 0L for the first four colors
                // and only an accent1 shade, with flag 15. Ordinals past 5 throw.
                scheme = when (noteColor.ordinal) {
                    0 -> if (isDark) {
                        AccentSchemes.darkScheme(AccentPalette.accent1, AccentPalette.onAccent, AccentPalette.accent1Dark, AccentPalette.onAccent, AccentPalette.outlineDark)
                    } else {
                        AccentSchemes.lightScheme(AccentPalette.accent1, AccentPalette.onAccent, AccentPalette.accent1Light, AccentPalette.onAccentLight, AccentPalette.outlineLight)
                    }
                    1 -> if (isDark) {
                        AccentSchemes.darkScheme(AccentPalette.noteColor1, AccentPalette.onAccent, AccentPalette.noteColor1Dark, AccentPalette.onAccent, AccentPalette.outlineDark)
                    } else {
                        AccentSchemes.lightScheme(AccentPalette.noteColor1, AccentPalette.onAccent, AccentPalette.noteColor1Light, AccentPalette.onAccentLight, AccentPalette.outlineLight)
                    }
                    2 -> if (isDark) {
                        AccentSchemes.darkScheme(AccentPalette.noteColor2, AccentPalette.onAccent, AccentPalette.noteColor2Dark, AccentPalette.onAccent, AccentPalette.outlineDark)
                    } else {
                        AccentSchemes.lightScheme(AccentPalette.noteColor2, AccentPalette.onAccent, AccentPalette.noteColor2Light, AccentPalette.onAccentLight, AccentPalette.outlineLight)
                    }
                    3 -> if (isDark) {
                        AccentSchemes.darkScheme(AccentPalette.noteColor3, AccentPalette.onAccent, AccentPalette.noteColor3Dark, AccentPalette.onAccent, AccentPalette.outlineDark)
                    } else {
                        AccentSchemes.lightScheme(AccentPalette.noteColor3, AccentPalette.onAccent, AccentPalette.noteColor3Light, AccentPalette.onAccentLight, AccentPalette.outlineLight)
                    }
                    4 -> if (isDark) {
                        AccentSchemes.darkScheme(AccentPalette.noteColor4, AccentPalette.onAccent, AccentPalette.noteColor4Dark, AccentPalette.onAccent, AccentPalette.outlineDark)
                    } else {
                        AccentSchemes.lightScheme(AccentPalette.noteColor4, AccentPalette.onAccent, AccentPalette.noteColor4Light, AccentPalette.onAccentLight, AccentPalette.outlineLight)
                    }
                    5 -> if (isDark) {
                        AccentSchemes.darkSchemeWithDefaults(0L, 0L, 0L, 0L, AccentPalette.accent1Dark, 15)
                    } else {
                        AccentSchemes.lightSchemeWithDefaults(0L, 0L, 0L, 0L, AccentPalette.accent1Light, 15)
                    }
                    else -> throw F5.k()
                }
                composerImpl.f0(scheme)
            }
            val values = arrayOfNulls<O0_2>(3)
            val colors = scheme as AccentScheme
            composerImpl.p(false)
            // Border colors take index 2 in place of a tint and are kept until the accent color
            // changes.
            val selectionColors = rememberAccentBorder(colors.accentColor, composerImpl)
            values[0] = LocalAccentColors.c(colors)
            values[1] = v0_2.a_3.c(A_2(colors.contentColor))
            values[2] = T0_2.a_3.c(selectionColors)
            D_2.b(values, content, composerImpl, ((dirtyWithoutDark shr 3) and 0x70) or 8)
            composerImpl.p(false)
        }
    }
    val scope: Q0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = SurfaceRecompose(noteColor, isDark, content, changed, 0)
    }
}

/**
 * Returns the same S0_2 across passes until color changes. Its second color is A_2.c(0.4F, color).
 */
fun rememberAccentBorder(color: Long, composer: c0.l): S0_2 {
    val composerImpl = composer as c0.m_2
    composerImpl.U(-1976372423)
    composerImpl.U(-2051088081)
    val changed = composerImpl.f(color)
    var remembered = composerImpl.H()
    if (changed || remembered == c0.l.a.a) {
        remembered = S0_2(color, A_2.c(0.4F, color))
        composerImpl.f0(remembered)
    }
    val selectionColors = remembered as S0_2
    composerImpl.p(false)
    composerImpl.p(false)
    return selectionColors
}
