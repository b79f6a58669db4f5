/*
 * Runs the holder's shareNote on the IO dispatcher, suspending the caller until it returns.
 */
package app.ui

import app.support.ShareIntentHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareNoteJob internal constructor(
    private val state: ShareIntentHolder
) {

    suspend fun run() {
        withContext(context = Dispatchers.IO) {
            state.shareNote()
        }
    }

}
