package app.widget

import app.model.Note
import kotlinx.coroutines.CoroutineScope

/** Hands the picked [note]'s id to [onSave] (the widget refresh, a suspend function of the id). */
class SaveNoteTask(private val onSave: Function2<Any?, Any?, Any?>, private val note: Note) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (onSave as suspend (Long) -> Unit).invoke(note.id)
    }
}
