package app.notes.ui

import kotlinx.coroutines.CoroutineScope

/** Hands a picked [item] to [callback] in a coroutine (ClickAction kind 11). [completion] is unused. */
class PickerContent(private val item: Any?, private val callback: (Any?) -> Unit, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(item)
    }
}
