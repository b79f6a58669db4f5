package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.outlined.Language
import androidx.compose.ui.graphics.vector.ImageVector

/** The notes top bar's select-all button. */
val SelectAllIcon: ImageVector get() = Icons.Filled.SelectAll

/** The selected position of the selection bar: the checked box of a done task. */
val SelectedIcon: ImageVector get() = TaskCheckedIcon.create()

/** The language row's globe: the settings list builds it into [vector] on first use. */
object LanguageIcon {
    @JvmField var vector: ImageVector? = null

    operator fun invoke(): ImageVector = vector ?: Icons.Outlined.Language
}
