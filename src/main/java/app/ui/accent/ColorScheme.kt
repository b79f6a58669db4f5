/*
 * Turns 18 packed colour longs into Compose Color fields once, at construction, and serves every
 * other colour name through a getter that returns one of those fields, so no alias holds a value
 * of its own. Each getter carries @JvmName because Kotlin mangles the names of getters that return
 * the inline Color class, and Java calls the plain names. The class is marked @Immutable, so
 * Compose treats it as a stable value when it is passed down. The file's describeColor unwraps a
 * single packed colour in the same way for Java.
 */
package app.ui.accent

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The app's colour scheme (NoteColorPalette), provided through [LocalAccentColors]. ButtonColorFactory
 * builds it from 18 packed colours (accent, on-accent, accent container, on-container, note border, then
 * the fixed light or dark neutrals). The other names the screens read are aliases of these 18.
 * Java reads each colour as a packed long through its getter (getAccent(), getPrimary(), ...).
 */
@Immutable
class ColorScheme(
    accent: Long, onAccent: Long, accentContainer: Long, onAccentContainer: Long, noteBorder: Long,
    background: Long, onBackground: Long, secondarySurface: Long, surfaceVariant: Long, surface: Long,
    onSurface: Long, surfaceContainer: Long, outline: Long, border: Long, hint: Long,
    textSecondary: Long, error: Long, onError: Long,
) {
    /**
     * toULong keeps the long's bits unchanged, so a colour whose top bit is set arrives as a
     * negative long and still maps to the same Color.
     */
    @get:JvmName("getAccent") val accent = Color(accent.toULong())
    @get:JvmName("getOnAccent") val onAccent = Color(onAccent.toULong())
    @get:JvmName("getAccentContainer") val accentContainer = Color(accentContainer.toULong())
    @get:JvmName("getOnAccentContainer") val onAccentContainer = Color(onAccentContainer.toULong())
    @get:JvmName("getNoteBorder") val noteBorder = Color(noteBorder.toULong())
    /**
     * All 18 parameters share the type Long, so a call that swaps two of them still compiles and
     * simply swaps those colours.
     */
    @get:JvmName("getBackground") val background = Color(background.toULong())
    @get:JvmName("getOnBackground") val onBackground = Color(onBackground.toULong())
    @get:JvmName("getSecondarySurface") val secondarySurface = Color(secondarySurface.toULong())
    @get:JvmName("getSurfaceVariant") val surfaceVariant = Color(surfaceVariant.toULong())
    @get:JvmName("getSurface") val surface = Color(surface.toULong())
    @get:JvmName("getOnSurface") val onSurface = Color(onSurface.toULong())
    @get:JvmName("getSurfaceContainer") val surfaceContainer = Color(surfaceContainer.toULong())
    @get:JvmName("getOutline") val outline = Color(outline.toULong())
    @get:JvmName("getBorder") val border = Color(border.toULong())
    @get:JvmName("getHint") val hint = Color(hint.toULong())
    @get:JvmName("getTextSecondary") val textSecondary = Color(textSecondary.toULong())
    @get:JvmName("getError") val error = Color(error.toULong())
    /**
     * error and onError have no alias names.
     */
    @get:JvmName("getOnError") val onError = Color(onError.toULong())

    // Accent
    @get:JvmName("getAccentColor") val accentColor get() = accent
    /**
     * Despite its name, normalBackground is the accent, not one of the background colours.
     */
    @get:JvmName("getNormalBackground") val normalBackground get() = accent
    @get:JvmName("getPrimary") val primary get() = accent
    @get:JvmName("getTint") val tint get() = accent
    @get:JvmName("getCheckTint") val checkTint get() = accent
    @get:JvmName("getRipple") val ripple get() = accent
    @get:JvmName("getSelectedBorder") val selectedBorder get() = accent
    @get:JvmName("getLoadingIndicator") val loadingIndicator get() = accent
    @get:JvmName("getNoteColor") val noteColor get() = accent
    /**
     * onPrimary is the only name that reads onAccent.
     */
    @get:JvmName("getOnPrimary") val onPrimary get() = onAccent
    /**
     * secondary, container, track and statusNoteColor all resolve to accentContainer.
     */
    @get:JvmName("getSecondary") val secondary get() = accentContainer
    @get:JvmName("getContainer") val container get() = accentContainer
    @get:JvmName("getTrack") val track get() = accentContainer
    @get:JvmName("getStatusNoteColor") val statusNoteColor get() = accentContainer
    @get:JvmName("getOnContainer") val onContainer get() = onAccentContainer
    /**
     * cardBorder is noteBorder, while componentBorder further down reads the separate border
     * parameter.
     */
    @get:JvmName("getCardBorder") val cardBorder get() = noteBorder

    // Backgrounds
    @get:JvmName("getBgColor") val bgColor get() = background
    /**
     * bgColor and screenBackground both read background, while containerColor below reads surface,
     * a different parameter.
     */
    @get:JvmName("getScreenBackground") val screenBackground get() = background
    @get:JvmName("getContainerColor") val containerColor get() = surface
    @get:JvmName("getSheetContainerColor") val sheetContainerColor get() = surface
    /**
     * cardBackground and overlayColor share surfaceVariant, and fieldBackground and
     * imageBackground share surfaceContainer.
     */
    @get:JvmName("getCardBackground") val cardBackground get() = surfaceVariant
    @get:JvmName("getOverlayColor") val overlayColor get() = surfaceVariant
    @get:JvmName("getFieldBackground") val fieldBackground get() = surfaceContainer
    @get:JvmName("getImageBackground") val imageBackground get() = surfaceContainer
    /**
     * chipColor, secondaryButtonContainer and cancelButton all read secondarySurface.
     */
    @get:JvmName("getChipColor") val chipColor get() = secondarySurface
    @get:JvmName("getSecondaryButtonContainer") val secondaryButtonContainer get() = secondarySurface
    @get:JvmName("getCancelButton") val cancelButton get() = secondarySurface
    /**
     * confirmButton reads accent while cancelButton reads secondarySurface, so the two buttons
     * take different colours.
     */
    @get:JvmName("getConfirmButton") val confirmButton get() = accent

    // Text and icons
    @get:JvmName("getContentColor") val contentColor get() = onBackground
    /**
     * Every name from contentColor to bodyText reads onBackground, twelve in all.
     */
    @get:JvmName("getContent") val content get() = onBackground
    @get:JvmName("getText") val text get() = onBackground
    @get:JvmName("getTextColor") val textColor get() = onBackground
    @get:JvmName("getPrimaryText") val primaryText get() = onBackground
    @get:JvmName("getTextPrimary") val textPrimary get() = onBackground
    @get:JvmName("getIconTint") val iconTint get() = onBackground
    @get:JvmName("getIconColor") val iconColor get() = onBackground
    @get:JvmName("getSecondaryButtonContent") val secondaryButtonContent get() = onBackground
    @get:JvmName("getCancelButtonText") val cancelButtonText get() = onBackground
    @get:JvmName("getTitle") val title get() = onBackground
    @get:JvmName("getBodyText") val bodyText get() = onBackground
    /**
     * subtitle reads textSecondary, as do secondaryText, textColorSecondary and duration, not
     * onBackground like title above it.
     */
    @get:JvmName("getSubtitle") val subtitle get() = textSecondary
    /**
     * sheetContentColor is the only name that reads onSurface, the partner of
     * sheetContainerColor's surface.
     */
    @get:JvmName("getSheetContentColor") val sheetContentColor get() = onSurface
    @get:JvmName("getSecondaryText") val secondaryText get() = textSecondary
    @get:JvmName("getTextColorSecondary") val textColorSecondary get() = textSecondary
    @get:JvmName("getDuration") val duration get() = textSecondary
    /**
     * hintText, textTertiary and neutral all read hint.
     */
    @get:JvmName("getHintText") val hintText get() = hint
    @get:JvmName("getTextTertiary") val textTertiary get() = hint
    @get:JvmName("getNeutral") val neutral get() = hint

    // Lines
    @get:JvmName("getDivider") val divider get() = outline
    /**
     * divider and handle share outline.
     */
    @get:JvmName("getHandle") val handle get() = outline
    @get:JvmName("getComponentBorder") val componentBorder get() = border
}

/** Color.toString of a packed colour, for Java callers (Java cannot name Color's mangled members). */
fun describeColor(color: Long): String = Color(color.toULong()).toString()
