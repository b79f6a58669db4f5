@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compiled.names

import androidx.compose.ui.text.input.TextFieldValue
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.core.CalendarMonth
import com.mohamedrejeb.richeditor.model.RichTextState
import kotlinx.coroutines.ThreadContextElement
import java.time.YearMonth
import kotlin.coroutines.CoroutineContext

// State members under the compiled names the app/backup2 savers and context folds read them by.

/** CalendarState by its compiled names: g() startMonth; b, c, d, e the end month, first day of week, out-date style and first visible month (read with .value); g its list state. */
fun CalendarState.g(): YearMonth = startMonth
val CalendarState.b: Lazy<YearMonth> get() = lazyOf(endMonth)
val CalendarState.c: Lazy<java.time.DayOfWeek> get() = lazyOf(firstDayOfWeek)
val CalendarState.d: Lazy<com.kizitonwose.calendar.core.OutDateStyle> get() = lazyOf(outDateStyle)
val CalendarState.e: Lazy<CalendarMonth> get() = lazyOf(firstVisibleMonth)
val CalendarState.g: androidx.compose.foundation.lazy.LazyListState get() = listState
/** CalendarMonth.yearMonth */
val CalendarMonth.a: YearMonth get() = yearMonth

/** t8.a: the calendar's ISO month text; `c(month)` writes it, `a(text)` reads it. */
object CompiledCalendarIso {
    @JvmStatic fun c(month: YearMonth): String = month.toString()
    @JvmStatic fun a(text: String): YearMonth = YearMonth.parse(text)
}

/** RichTextState's text field value and its saved (HTML) text, as the state saver reads them. */
val RichTextState.value: TextFieldValue get() = textFieldValue
fun RichTextState.savedText(): String = toHtml()

/** ThreadContextElement.updateThreadContext by its compiled name. */
fun ThreadContextElement<*>.e(context: CoroutineContext): Any? = updateThreadContext(context)

/** la.y_2: the thread-context fold state (context a, saved values b, elements c, next index d). */
class CompiledThreadState(@JvmField val a: CoroutineContext, n: Int) {
    @JvmField val b = arrayOfNulls<Any?>(n)
    @JvmField val c = arrayOfNulls<ThreadContextElement<*>>(n)
    @JvmField var d = 0
}
