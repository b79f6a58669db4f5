/*
 * Serves three callbacks chosen by mode. Mode 0 calls the suspend function updateNoteFlags with
 * the dao, flag and entity list. Mode 1 fills a Glance lazy list with one keyed item per list
 * element. Any other mode adds a single settings item. The secondary constructor builds a mode 1
 * instance, with the action as primary and the list as secondary.
 */
package app.notes.dao

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.currentComposer
import androidx.glance.action.Action
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.appwidget.lazy.LazyListScope
import app.ads.base.NoteWidgetUpdater
import app.notes.ui.ItemAccessor
import app.premium.SettingsContentLambda
import app.widget2.WidgetItemContent
import com.lanvavia.notes.database.entity.NoteEntity
import kotlin.coroutines.Continuation

public final class ListContentLambda(
    private val mode: Int, // selects which lambda body runs
    private val primary: Any?,
    private val secondary: Any?,
    private val flag: Boolean,
) : Function1<Any?, Any?> {

    public constructor(list: List<*>, action: Action, flag: Boolean) : this(1, action, list, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? = when (mode) {
        0 -> {
            // Returns whatever updateNoteFlags returns, which is the coroutine suspension marker
            // when the call suspends.
            val cont = scope as Continuation<Any?>
            val dao = primary as NoteRelationsDao
            val list = secondary as ArrayList<NoteEntity>
            // The suspend function is called with the caller's continuation, as compiled code does.
            (NoteWidgetUpdater::updateNoteFlags as (NoteRelationsDao, Boolean, ArrayList<NoteEntity>, Continuation<Any?>) -> Any?)(dao, flag, list, cont)
        }
        1 -> {
            val listScope = scope as LazyListScope
            val list = secondary as List<*>
            val listSize = list.size
            val accessor = ItemAccessor(8, list)
            val action = primary as Action
            val widgetItemContent = WidgetItemContent(list, action, flag)
            // One composable instance is built once and shared by every item in the loop below.
            val content = composableLambdaInstance(33490014, true, widgetItemContent)
            var j = 0
            while (j < listSize) {
                // Keys come from ItemAccessor as numbers converted to Long; an empty list adds no
                // items.
                val key = (accessor.invoke(j) as Number).toLong()
                // The index is copied on each pass, so each item lambda captures its own value
                // rather than the changing loop variable j.
                val index = j
                // Each item shows the shared content for its own index.
                listScope.item(key) { content.invoke(this, index, currentComposer, 0) }
                j++
            }
            Unit
        }
        else -> {
            val listScope = scope as LazyListScope
            val action = secondary as Action
            val settingsContent = SettingsContentLambda(primary as String, flag, action)
            val content = composableLambdaInstance(-937080653, true, settingsContent)
            // The settings item uses Long.MIN_VALUE as its fixed id.
            listScope.item(Long.MIN_VALUE, content as (@Composable LazyItemScope.() -> Unit))
            Unit
        }
    }
}
