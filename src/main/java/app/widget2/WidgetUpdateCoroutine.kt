/*
 * Refreshes one widget with the given note through refreshWidget. widgetId must be non-null when
 * invoked, or the !! throws.
 */
package app.widget2

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class WidgetUpdateCoroutine(
    private val context: Context,
    private val widgetId: Int?,
    private val noteId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        WidgetUtils.refreshWidget(context, widgetId!!, noteId)
    }
}
