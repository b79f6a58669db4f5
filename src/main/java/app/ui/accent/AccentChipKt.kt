/*
 * Builds accent colour schemes and hands them to content through composition locals. AccentChip
 * runs a ThemeEffect object as a LaunchedEffect block keyed on the dark flag. It then passes
 * content, wrapped in ContentWrapper, to ProvideAccentColors, which picks a scheme by AppTheme
 * ordinal, derives an AccentTint from its colours and provides the scheme, its content colour and
 * the tint. OptionalAccentSurface does the same for a nullable note colour, but provides selection
 * colours instead of a tint and shows content bare when the colour is null. Each composable gates
 * its work on a dirty mask built from changed and registers AccentRecompose or SurfaceRecompose to
 * rerun itself.
 */
@file:JvmName("AccentChipKt")

package app.ui.accent

import app.compiled.*

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.notes.voyager.DefaultProviderFactory
import androidx.compose.runtime.ProvidedValue
import kotlinx.coroutines.CoroutineScope

import androidx.compose.foundation.text.selection.TextSelectionColors as S0_2
import androidx.compose.runtime.ScopeUpdateScope as Q0_2
import app.model.ImageState as NoteColor
import app.ui.accent.ColorScheme as AccentScheme
import app.ui.accent.MultiTintIconColors as AccentTint
import app.ui.accent.StatusBarAppearanceEffect as ThemeEffect
import app.ui.accent.ThemeWrapper as ContentWrapper

/**
 * The default is what DefaultProviderFactory(4) yields. The cast to () -> AccentScheme only checks
 * the function type, so a result of the wrong type fails where the default is read, not here.
 */
@JvmField
@Suppress("UNCHECKED_CAST")
val LocalAccentColors = staticCompositionLocalOf(DefaultProviderFactory(4) as () -> AccentScheme)

/**
 * Same pattern with DefaultProviderFactory(5). In this file only ProvideAccentColors sets this
 * local.
 */
@JvmField
@Suppress("UNCHECKED_CAST")
val LocalAccentTint = staticCompositionLocalOf(DefaultProviderFactory(5) as () -> AccentTint)

/**
 * isDarkTheme is never tested for change, because bit 0x10 is forced into dirty. Its value is
 * replaced by isSystemInDarkTheme() unless bit 1 of changed is set and w() is false. So a caller
 * passing 0 or 384 gets the system setting whenever this body runs.
 */
fun AccentChip(accent: AppTheme, isDarkTheme: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
    var isDark = isDarkTheme
    val composerImpl = composer
    composerImpl.W(679345135)
    var dirty: Int
    // Unless the caller already set bits 0x2 or 0x4, dirty takes 4 when g(accent) is true and 2
    // when it is false, ORed with changed.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(accent)) 4 else 2) or changed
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
        // This branch is reached only when dirty has 0x80, 0x10 and 0x02 set, 0x01 clear, and x()
        // is true. For example, g false (2), the forced 16 and i false (128) give 146.
        composerImpl.N()
    } else {
        composerImpl.P()
        if ((changed and 1) != 0 && !composerImpl.w()) {
            composerImpl.N()
        } else {
            isDark = composerImpl.call { isSystemInDarkTheme() }
        }
        val dirtyWithoutDark = dirty and 0x70.inv()
        composerImpl.q()
        val context = composerImpl.k(LocalContext) as Context
        composerImpl.U(1484654263)
        // This uses or rather than ||, so both i(context) and h(isDark) run on every pass.
        // ThemeEffect is rebuilt when either is true or when H() returns Composer.Empty.
        val invalid = composerImpl.i(context) or composerImpl.h(isDark)
        var effect = composerImpl.H()
        if (invalid || effect == Composer.Empty) {
            effect = ThemeEffect(context, isDark, null)
            composerImpl.f0(effect)
        }
        @Suppress("UNCHECKED_CAST")
        val block = effect as suspend CoroutineScope.() -> Unit
        composerImpl.p(false)
        // LaunchedEffect restarts the block each time isDark changes between compositions.
        composerImpl.call { LaunchedEffect(isDark, block) }
        // changed keeps accent's 0x2–0x8 bits, clears the dark bits and sets 0x180. The callee
        // therefore skips its i(content) test and calls h(isDarkTheme) itself. For example, accent
        // bit 2 gives 2 | 384 = 386.
        ProvideAccentColors(
            accent,
            isDark,
            composerImpl.call { rememberComposableLambda(727106830, true, ContentWrapper(content)) },
            composerImpl,
            (dirtyWithoutDark and 0xe) or 0x180
        )
    }
    // This runs after either branch. When r() returns a scope, its d gets an AccentRecompose that
    // reruns AccentChip with the possibly replaced isDark and the original changed.
    val scope: Q0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = AccentRecompose(accent, isDark, content, changed, 0)
    }
}

/**
 * Unlike AccentChip, this tests isDarkTheme through h() and uses it as given. The scheme and tint
 * are rebuilt only when their condition holds or H() returns Composer.Empty; otherwise the H()
 * result is cast and used.
 */
fun ProvideAccentColors(accent: AppTheme, isDarkTheme: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
    val composerImpl = composer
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
        // The accent term holds when dirty's 0xe bits equal 4. ((dirty and 0x70) xor 0x30) > 32
        // holds only when bits 0x10 and 0x20 are both clear or 0x40 is set, and only then is h
        // called again. Coming from AccentChip, h true sets 32, and (dirty and 0x30) == 32 makes
        // the scheme invalid. h false sets 16; the xor then gives 32, which is not above 32, so
        // the dark term is false.
        val invalid = ((dirty and 0xe) == 4) or
            ((((dirty and 0x70) xor 0x30) > 32 && composerImpl.h(isDarkTheme)) || (dirty and 0x30) == 32)
        var scheme = composerImpl.H()
        val empty = Composer.Empty
        if (invalid || scheme == empty) {
            // Ordinals 0–4 each pick the dark or light builder with that accent's main swatch,
            // onAccent, and its Dark or Light variant. Light schemes take onAccentLight as their
            // fourth colour. Any other ordinal throws NoWhenBranchMatchedException.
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
                else -> throw NoWhenBranchMatchedException()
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
        // or makes f run on all three colours on every pass, and the tint is rebuilt if any of
        // them reports true.
        val tintChanged = contentChanged or composerImpl.f(containerColor) or composerImpl.f(accentColor)
        var tint = composerImpl.H()
        if (tintChanged || tint == empty) {
            tint = AccentTint(accentColor, contentColor, containerColor)
            composerImpl.f0(tint)
        }
        // The array holds one ProvidedValue each from the c() of LocalAccentColors,
        // LocalContentColor and LocalAccentTint, given the scheme, its contentColor and the tint.
        // It is then spread into CompositionLocalProvider around content.
        val values = arrayOfNulls<O0_2>(3)
        val accentTint = tint as AccentTint
        composerImpl.p(false)
        composerImpl.p(false)
        values[0] = LocalAccentColors.c(colors)
        values[1] = LocalContentColor.c(colors.contentColor)
        values[2] = LocalAccentTint.c(accentTint)
        @Suppress("UNCHECKED_CAST")
        composerImpl.call { CompositionLocalProvider(*(values as Array<O0_2>), content = content as @Composable () -> Unit) }
    }
    val scope: Q0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = AccentRecompose(accent, isDarkTheme, content, changed, 1)
    }
}

/**
 * Uses the same gating as AccentChip, including the forced 0x10 bit and the replacement of isDark
 * by isSystemInDarkTheme() unless bit 1 of changed is set and w() is false. With a null noteColor,
 * no scheme is built.
 */
fun OptionalAccentSurface(noteColor: NoteColor?, isDarkTheme: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
    var isDark = isDarkTheme
    val composerImpl = composer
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
            isDark = composerImpl.call { isSystemInDarkTheme() }
            dirtyWithoutDark = dirty and 0x70.inv()
        }
        composerImpl.q()
        if (noteColor == null) {
            composerImpl.U(1910960432)
            // content runs without any provided locals. Shifting right by 6 and masking with 0xe
            // moves content's 0x80, 0x100 and 0x200 bits to 0x2, 0x4 and 0x8; for example, i true
            // (256) becomes 4.
            content.invoke(composerImpl, (dirtyWithoutDark shr 6) and 0xe)
            composerImpl.p(false)
        } else {
            composerImpl.U(1911015767)
            composerImpl.U(1308572036)
            // Unlike in ProvideAccentColors, h(isDark) is called on every check here, and or keeps
            // both terms evaluated.
            val invalid = ((dirtyWithoutDark and 0xe) == 4) or composerImpl.h(isDark)
            var scheme = composerImpl.H()
            if (invalid || scheme == Composer.Empty) {
                // Ordinal 0 reuses accent1's swatches and ordinals 1–4 use the note colour
                // swatches, each with the matching outline as fifth colour. Ordinal 5 goes to the
                // WithDefaults builders, and any higher ordinal throws.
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
                    // Passes 0L for the first four colours, accent1Dark or accent1Light in fifth
                    // place, and 15 as the last argument, where ProvideAccentColors passes 16.
                    5 -> if (isDark) {
                        AccentSchemes.darkSchemeWithDefaults(0L, 0L, 0L, 0L, AccentPalette.accent1Dark, 15)
                    } else {
                        AccentSchemes.lightSchemeWithDefaults(0L, 0L, 0L, 0L, AccentPalette.accent1Light, 15)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                composerImpl.f0(scheme)
            }
            val values = arrayOfNulls<O0_2>(3)
            val colors = scheme as AccentScheme
            composerImpl.p(false)
            // Slot 2 holds text selection colours built from the accent instead of an AccentTint.
            // LocalAccentTint inside this surface therefore comes from an enclosing provider or
            // its default.
            val selectionColors = rememberAccentBorder(colors.accentColor, composerImpl)
            values[0] = LocalAccentColors.c(colors)
            values[1] = LocalContentColor.c(colors.contentColor)
            values[2] = LocalTextSelectionColors.c(selectionColors)
            @Suppress("UNCHECKED_CAST")
            composerImpl.call { CompositionLocalProvider(*(values as Array<O0_2>), content = content as @Composable () -> Unit) }
            composerImpl.p(false)
        }
    }
    val scope: Q0_2? = composerImpl.r()
    if (scope != null) {
        scope.d = SurfaceRecompose(noteColor, isDark, content, changed, 0)
    }
}

/**
 * The handle colour is color itself and the background is the same colour at alpha 0.4, so an
 * opaque accent gives a 40% background. Both are rebuilt only when f(color) is true or H() returns
 * Composer.Empty.
 */
@JvmName("rememberAccentBorder")
fun rememberAccentBorder(color: Color, composer: Composer): S0_2 {
    val composerImpl = composer
    composerImpl.U(-1976372423)
    composerImpl.U(-2051088081)
    val changed = composerImpl.f(color)
    var remembered = composerImpl.H()
    if (changed || remembered == Composer.Empty) {
        remembered = S0_2(color, color.copy(alpha = 0.4F))
        composerImpl.f0(remembered)
    }
    val selectionColors = remembered as S0_2
    composerImpl.p(false)
    composerImpl.p(false)
    return selectionColors
}

/** ProvidedValue of any type, as the arrays of provided values above hold them. */
private typealias O0_2 = ProvidedValue<*>

/** AccentChip and ProvideAccentColors as composables, for callers in source form. */
@Composable
fun AccentChip(accent: AppTheme, isDarkTheme: Boolean, content: @Composable () -> Unit) =
    AccentChip(accent, isDarkTheme, rememberComposableLambda(679345135, true, content), currentComposer, 0)

/**
 * isDarkTheme is kept here. With changed 0, h(isDarkTheme) fills the dark bits, and
 * ProvideAccentColors never reads the system setting.
 */
@Composable
fun ProvideAccentColors(accent: AppTheme, isDarkTheme: Boolean, content: @Composable () -> Unit) =
    ProvideAccentColors(accent, isDarkTheme, rememberComposableLambda(840420836, true, content), currentComposer, 0)

/**
 * Passes changed 0, so every parameter is tested on entry. The lambda key equals the 416322808
 * given to W() at the start of OptionalAccentSurface.
 */
@Composable
fun OptionalAccentSurface(noteColor: NoteColor?, isDarkTheme: Boolean, content: @Composable () -> Unit) =
    OptionalAccentSurface(noteColor, isDarkTheme, rememberComposableLambda(416322808, true, content), currentComposer, 0)

/** Reruns AccentChip (kind 0) or ProvideAccentColors (any other kind) with the captured arguments. */
private fun AccentRecompose(accent: AppTheme, isDark: Boolean, content: ComposableLambda, changed: Int, kind: Int): (Composer, Int) -> Unit =
    { composer, _ ->
        if (kind == 0) AccentChip(accent, isDark, content, composer, ChangedFlags.update(changed or 1))
        else ProvideAccentColors(accent, isDark, content, composer, ChangedFlags.update(changed or 1))
    }

/** Reruns OptionalAccentSurface with the captured arguments. */
private fun SurfaceRecompose(noteColor: NoteColor?, isDark: Boolean, content: ComposableLambda, changed: Int, kind: Int): (Composer, Int) -> Unit =
    { composer, _ -> OptionalAccentSurface(noteColor, isDark, content, composer, ChangedFlags.update(changed or 1)) }

/** The tint of an accent scheme: its accent, content and container colours. */
private fun AccentTint(accent: Color, content: Color, container: Color) =
    AccentTint(accent.value.toLong(), content.value.toLong(), container.value.toLong())

/** The scheme builders under the names this file gives them (ButtonColorFactory). */
private object AccentSchemes {
    // The dark builders forward to ButtonColorFactory's filled factories and the light ones to its
    // outlined factories. The Int of the WithDefaults pair is passed through unchanged.
    fun darkSchemeWithDefaults(a: Long, b: Long, c: Long, d: Long, e: Long, defaults: Int) = ButtonColorFactory.createFilledDefault(a, b, c, d, e, defaults)
    fun lightSchemeWithDefaults(a: Long, b: Long, c: Long, d: Long, e: Long, defaults: Int) = ButtonColorFactory.createOutlinedDefault(a, b, c, d, e, defaults)
    fun darkScheme(a: Long, b: Long, c: Long, d: Long, e: Long) = ButtonColorFactory.createFilled(a, b, c, d, e)
    fun lightScheme(a: Long, b: Long, c: Long, d: Long, e: Long) = ButtonColorFactory.createOutlined(a, b, c, d, e)
}

/**
 * The ColorPalette swatches under the names this file gives them. Accents: orange 04–06 (accent0),
 * yellow 01–03 (accent1), brown 07–09, purple 10–12, blue 13–15 (main, light container, dark
 * container); note colours red 19–21, green 22–24, blue 16–18, pink 25–27; 28 white and 29 black
 * on them; gray outlines 35 (light) and 32 (dark).
 */
private object AccentPalette {
    /**
     * onAccent is the second colour of every swatch-based scheme here and the fourth of every dark
     * one. onAccentLight is the fourth colour of every light one.
     */
    val onAccent = ColorPalette.swatch28
    val onAccentLight = ColorPalette.swatch29
    /**
     * The outlines are read only by OptionalAccentSurface's non-default builders.
     */
    val outlineDark = ColorPalette.swatch32
    val outlineLight = ColorPalette.swatch35
    val accent0 = ColorPalette.swatch04
    val accent0Light = ColorPalette.swatch05
    val accent0Dark = ColorPalette.swatch06
    /**
     * accent1's swatches serve AppTheme ordinal 1 and note colour ordinal 0. Its Light and Dark
     * variants also serve note colour ordinal 5.
     */
    val accent1 = ColorPalette.swatch01
    val accent1Light = ColorPalette.swatch02
    val accent1Dark = ColorPalette.swatch03
    val accent2 = ColorPalette.swatch07
    val accent2Light = ColorPalette.swatch08
    val accent2Dark = ColorPalette.swatch09
    val accent3 = ColorPalette.swatch10
    val accent3Light = ColorPalette.swatch11
    val accent3Dark = ColorPalette.swatch12
    val accent4 = ColorPalette.swatch13
    val accent4Light = ColorPalette.swatch14
    val accent4Dark = ColorPalette.swatch15
    /**
     * The note colours do not follow swatch order: noteColor3 takes 16–18, while noteColor1 and
     * noteColor2 take 19–24.
     */
    val noteColor1 = ColorPalette.swatch19
    val noteColor1Light = ColorPalette.swatch20
    val noteColor1Dark = ColorPalette.swatch21
    val noteColor2 = ColorPalette.swatch22
    val noteColor2Light = ColorPalette.swatch23
    val noteColor2Dark = ColorPalette.swatch24
    val noteColor3 = ColorPalette.swatch16
    val noteColor3Light = ColorPalette.swatch17
    val noteColor3Dark = ColorPalette.swatch18
    val noteColor4 = ColorPalette.swatch25
    val noteColor4Light = ColorPalette.swatch26
    val noteColor4Dark = ColorPalette.swatch27
}
