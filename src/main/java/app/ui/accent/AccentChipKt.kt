@file:JvmName("AccentChipKt")

package app.ui.accent

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.model.ImageState
import app.notes.voyager.DefaultProviderFactory
import kotlinx.coroutines.CoroutineScope

/**
 * ProvideAccentColors and OptionalAccentSurface both supply this at index 0.
 */
@JvmField
@Suppress("UNCHECKED_CAST")
val LocalAccentColors = staticCompositionLocalOf(DefaultProviderFactory(4) as () -> ColorScheme)

/**
 * Only ProvideAccentColors supplies this. OptionalAccentSurface puts border colors at that index
 * instead.
 */
@JvmField
@Suppress("UNCHECKED_CAST")
val LocalAccentTint = staticCompositionLocalOf(DefaultProviderFactory(5) as () -> MultiTintIconColors)

/**
 * Resolves dark mode and runs ThemeEffect keyed on it. It then passes the accent and the resolved
 * dark flag to ProvideAccentColors.
 */
@Composable
fun AccentChip(accent: AppTheme, isDarkTheme: Boolean, content: @Composable () -> Unit) {
    var isDark = isDarkTheme
    // isDarkTheme is never compared: the system setting replaces it.
    isDark = isSystemInDarkTheme()
    val context = LocalContext.current
    // The effect is rebuilt when context or isDark changes.
    val effect = remember(context, isDark) { StatusBarAppearanceEffect(context, isDark, null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(isDark, block = effect as suspend CoroutineScope.() -> Unit)
    ProvideAccentColors(accent, isDark) {
        @Suppress("UNCHECKED_CAST")
        val wrapper = remember(content) { ThemeWrapper(content as Function2<Composer, Int, Unit>) }
        wrapper.invoke(currentComposer, 0)
    }
}

/**
 * Builds the scheme for accent and isDarkTheme and derives a tint from it. It then provides the
 * colors, content color and tint to content.
 */
@Composable
fun ProvideAccentColors(accent: AppTheme, isDarkTheme: Boolean, content: @Composable () -> Unit) {
    val scheme = remember(accent, isDarkTheme) {
        // Accent palettes (ColorPalette): orange 04–06, yellow 01–03, brown 07–09, purple 10–12,
        // blue 13–15 (main, light container, dark container); 28 white, 29 black on them.
        // Only ordinals 0–4 have a scheme.
        when (accent.ordinal) {
            0 -> if (isDarkTheme) {
                ButtonColorFactory.createFilledDefault(ColorPalette.swatch04, ColorPalette.swatch28, ColorPalette.swatch06, ColorPalette.swatch28, 0L, 16)
            } else {
                ButtonColorFactory.createOutlinedDefault(ColorPalette.swatch04, ColorPalette.swatch28, ColorPalette.swatch05, ColorPalette.swatch29, 0L, 16)
            }
            1 -> if (isDarkTheme) {
                ButtonColorFactory.createFilledDefault(ColorPalette.swatch01, ColorPalette.swatch28, ColorPalette.swatch03, ColorPalette.swatch28, 0L, 16)
            } else {
                ButtonColorFactory.createOutlinedDefault(ColorPalette.swatch01, ColorPalette.swatch28, ColorPalette.swatch02, ColorPalette.swatch29, 0L, 16)
            }
            2 -> if (isDarkTheme) {
                ButtonColorFactory.createFilledDefault(ColorPalette.swatch07, ColorPalette.swatch28, ColorPalette.swatch09, ColorPalette.swatch28, 0L, 16)
            } else {
                ButtonColorFactory.createOutlinedDefault(ColorPalette.swatch07, ColorPalette.swatch28, ColorPalette.swatch08, ColorPalette.swatch29, 0L, 16)
            }
            3 -> if (isDarkTheme) {
                ButtonColorFactory.createFilledDefault(ColorPalette.swatch10, ColorPalette.swatch28, ColorPalette.swatch12, ColorPalette.swatch28, 0L, 16)
            } else {
                ButtonColorFactory.createOutlinedDefault(ColorPalette.swatch10, ColorPalette.swatch28, ColorPalette.swatch11, ColorPalette.swatch29, 0L, 16)
            }
            4 -> if (isDarkTheme) {
                ButtonColorFactory.createFilledDefault(ColorPalette.swatch13, ColorPalette.swatch28, ColorPalette.swatch15, ColorPalette.swatch28, 0L, 16)
            } else {
                ButtonColorFactory.createOutlinedDefault(ColorPalette.swatch13, ColorPalette.swatch28, ColorPalette.swatch14, ColorPalette.swatch29, 0L, 16)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
    val colors = scheme
    val accentColor = colors.accentColor
    val contentColor = colors.contentColor
    val containerColor = colors.containerColor
    val tint = remember(contentColor, containerColor, accentColor) {
        MultiTintIconColors(accentColor.value.toLong(), contentColor.value.toLong(), containerColor.value.toLong())
    }
    CompositionLocalProvider(
        LocalAccentColors provides colors,
        LocalContentColor provides colors.contentColor,
        LocalAccentTint provides tint,
        content = content,
    )
}

/**
 * A null noteColor renders content with no accent providers. Otherwise it provides a scheme built
 * from the note color, with border colors in place of a tint.
 */
@Composable
fun OptionalAccentSurface(noteColor: ImageState?, isDarkTheme: Boolean, content: @Composable () -> Unit) {
    var isDark = isDarkTheme
    isDark = isSystemInDarkTheme()
    if (noteColor == null) {
        content()
    } else {
        val scheme = remember(noteColor, isDark) {
            // Ordinal 0 shares the yellow accent's colors; 1–4 are red 19–21, green 22–24, blue
            // 16–18 and pink 25–27, with a gray outline (35 light, 32 dark). Ordinal 5 passes 0L
            // for the first four colors and only a yellow shade, with flag 15. Ordinals past 5
            // throw.
            when (noteColor.ordinal) {
                0 -> if (isDark) {
                    ButtonColorFactory.createFilled(ColorPalette.swatch01, ColorPalette.swatch28, ColorPalette.swatch03, ColorPalette.swatch28, ColorPalette.swatch32)
                } else {
                    ButtonColorFactory.createOutlined(ColorPalette.swatch01, ColorPalette.swatch28, ColorPalette.swatch02, ColorPalette.swatch29, ColorPalette.swatch35)
                }
                1 -> if (isDark) {
                    ButtonColorFactory.createFilled(ColorPalette.swatch19, ColorPalette.swatch28, ColorPalette.swatch21, ColorPalette.swatch28, ColorPalette.swatch32)
                } else {
                    ButtonColorFactory.createOutlined(ColorPalette.swatch19, ColorPalette.swatch28, ColorPalette.swatch20, ColorPalette.swatch29, ColorPalette.swatch35)
                }
                2 -> if (isDark) {
                    ButtonColorFactory.createFilled(ColorPalette.swatch22, ColorPalette.swatch28, ColorPalette.swatch24, ColorPalette.swatch28, ColorPalette.swatch32)
                } else {
                    ButtonColorFactory.createOutlined(ColorPalette.swatch22, ColorPalette.swatch28, ColorPalette.swatch23, ColorPalette.swatch29, ColorPalette.swatch35)
                }
                3 -> if (isDark) {
                    ButtonColorFactory.createFilled(ColorPalette.swatch16, ColorPalette.swatch28, ColorPalette.swatch18, ColorPalette.swatch28, ColorPalette.swatch32)
                } else {
                    ButtonColorFactory.createOutlined(ColorPalette.swatch16, ColorPalette.swatch28, ColorPalette.swatch17, ColorPalette.swatch29, ColorPalette.swatch35)
                }
                4 -> if (isDark) {
                    ButtonColorFactory.createFilled(ColorPalette.swatch25, ColorPalette.swatch28, ColorPalette.swatch27, ColorPalette.swatch28, ColorPalette.swatch32)
                } else {
                    ButtonColorFactory.createOutlined(ColorPalette.swatch25, ColorPalette.swatch28, ColorPalette.swatch26, ColorPalette.swatch29, ColorPalette.swatch35)
                }
                5 -> if (isDark) {
                    ButtonColorFactory.createFilledDefault(0L, 0L, 0L, 0L, ColorPalette.swatch03, 15)
                } else {
                    ButtonColorFactory.createOutlinedDefault(0L, 0L, 0L, 0L, ColorPalette.swatch02, 15)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val colors = scheme
        // Border colors take the text-selection slot in place of a tint and are kept until the
        // accent color changes.
        val selectionColors = rememberAccentBorder(colors.accentColor)
        CompositionLocalProvider(
            LocalAccentColors provides colors,
            LocalContentColor provides colors.contentColor,
            LocalTextSelectionColors provides selectionColors,
            content = content,
        )
    }
}

/**
 * Returns the same TextSelectionColors across passes until color changes. Its second color is
 * color at 0.4 alpha.
 */
@JvmName("rememberAccentBorder")
@Composable
fun rememberAccentBorder(color: Color): TextSelectionColors {
    return remember(color) { TextSelectionColors(color, color.copy(alpha = 0.4F)) }
}
