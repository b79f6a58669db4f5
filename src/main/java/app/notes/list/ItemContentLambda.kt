package app.notes.list

import androidx.compose.runtime.Composer
import app.compiled.call
import app.model.Note
import app.notes.ui.NoteCard

/**
 * The item content of a lazy list (kind 0: a note card; tapping it passes the note to
 * [onClick]) or of the theme grid (kind 1: a theme chip, selected when it is [style]; tapping it
 * passes the theme to [onClick]). Called as compiled code calls item lambdas: scope, index,
 * composer, changed.
 */
class ItemContentLambda(
    private val items: List<*>,
    private val style: Any?,
    private val onClick: (Any?) -> Any?,
    private val kind: Int,
) : Function4<Any?, Int, Composer, Int, Unit> {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        if (kind == 0) {
            composer.call { NoteCard(item as Note, onClick = { onClick(item) }) }
        } else {
            j8.ThemeChip(0, { onClick(item) }, null, composer, item == style)
        }
    }
}
