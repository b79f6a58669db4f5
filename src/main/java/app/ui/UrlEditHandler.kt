/*
 * Applies the url to the rich text's link through updateLink. If that throws, the new and previous
 * title and url go to the Crashlytics log along with the exception, and nothing is rethrown.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.mohamedrejeb.richeditor.model.RichTextState as NoteContent
import com.google.firebase.crashlytics.FirebaseCrashlytics

class UrlEditHandler(
    val onSave: NoteContent,
    val previousItem: RichUrl,
    val pendingState: MutableState<RichUrl?>
) : (String, String) -> Unit {

    override fun invoke(title: String, url: String) {
        try {
            onSave.updateLink(url)
        } catch (e: Exception) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            val message = "new:('$title','$url'), previous:('${previousItem.title}', '${previousItem.url}')"
            crashlytics.log(message)
            crashlytics.recordException(e)
            e.printStackTrace()
        } finally {
            // Runs on success and on failure, so the pending edit is cleared either way.
            pendingState.value = null
        }
    }

}
