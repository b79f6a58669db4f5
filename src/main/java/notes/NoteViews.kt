package notes

import androidx.compose.runtime.Composer
import app.compiled.call
import app.model.Note

// One note drawn in a list (AccentContentLambda kinds 5 and 6 draw with these): the note card,
// whose click goes to onClick.

/** A note in the grid layout. */
class NoteCard(val onClick: (Note) -> Unit) {
    fun Render(changed: Int, note: Note, composer: Composer) {
        composer.call { app.notes.ui.NoteCard(note, { onClick(note) }) }
    }
}

/** A note in the list layout. */
class NoteRow(val onClick: (Note) -> Unit) {
    fun Render(changed: Int, note: Note, composer: Composer) {
        composer.call { app.notes.ui.NoteCard(note, { onClick(note) }) }
    }
}
