/*
 * Chip composables for the search screen: a round colour swatch and a labelled type chip. The file
 * also holds the suspend-function adapter that the view model's filter flow calls.
 * IconChips.iconChip wraps TypeChip for a caller that passes its own Composer. FilterNotesFunction
 * forwards its four untyped arguments to NotesSearchViewModel.filterNotes after casting them.
 */
package app.notes.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compiled.call
import app.model.ImageState
import app.model.Note
import app.ui.accent.LocalAccentColors
import app.ui.accent.OptionalAccentSurface

/** The type chips of the search screen, called as compiled code calls them. */
object IconChips {
    /** A chip with the kind's [icon] and [label]. */
    @JvmStatic
    fun iconChip(changed: Int, icon: ImageVector, onClick: () -> Any?, composer: Composer, label: String) =
        composer.call { TypeChip(icon, label) { onClick() } }
}

@Composable
internal fun ColorChip(selected: Boolean, color: ImageState, onClick: () -> Unit, modifier: Modifier) {
    // The fill and border colours are read inside OptionalAccentSurface, which receives this
    // chip's colour and the dark-theme flag. They are therefore the accent colours that this
    // surface provides.
    OptionalAccentSurface(color, isSystemInDarkTheme()) {
        val colors = LocalAccentColors.current
        // Only the border marks selection: 2 dp in the accent colour when selected, otherwise 1 dp
        // in the border colour. The test tag carries the colour's name.
        Box(
            modifier.size(36.dp).clip(CircleShape).background(colors.accentContainer)
                .border(if (selected) 2.dp else 1.dp, if (selected) colors.accent else colors.border, CircleShape)
                .clickable(onClick = onClick).testTag("search_color_${color.name}"),
        )
    }
}

@Composable
private fun TypeChip(icon: ImageVector, label: String, onClick: () -> Unit) {
    val colors = LocalAccentColors.current
    // Unspecified tint keeps the icon's own colours. The null content description leaves the label
    // as the chip's only text.
    AssistChip(
        onClick = onClick,
        label = { Text(label, color = colors.onSurface) },
        leadingIcon = { Icon(icon, null, Modifier.size(20.dp), tint = Color.Unspecified) },
        colors = AssistChipDefaults.assistChipColors(containerColor = colors.surface),
        border = AssistChipDefaults.assistChipBorder(true, borderColor = colors.border),
    )
}

/**
 * The search view model's filterNotes as the transform of its combined flows (a bound function
 * reference: arity 5 counts the continuation).
 */
class FilterNotesFunction(
    val arity: Int,
    private val receiver: NotesSearchViewModel,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
) : suspend (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Each argument is cast before the call, so a value of the wrong type throws
     * ClassCastException. A null colour or type is passed on as null.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(notes: Any?, query: Any?, color: Any?, type: Any?): Any? =
        receiver.filterNotes(notes as List<Note>, query as String, color as ImageState?, type as NoteToolType?)
}
