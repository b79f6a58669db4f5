/*
 * Dispatches one argument to one of many small conversions chosen by kind: each branch casts the
 * argument to the type it expects and returns a value derived from it, a constant, the argument
 * itself or Unit. The cast comes first in every branch, so a wrong argument type throws
 * ClassCastException before any work is done. Any kind outside 0 to 28 falls to the last branch,
 * which behaves like kind 28.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.text.SpanStyle
import app.ads.base.AppFlags
import app.model.ImageState
import app.velsanor.Cell
import app.velsanor.CellValueMatcher
import app.velsanor.PatternValidator
import app.model.Media
import app.model.MediaType
import java.time.YearMonth
import app.model.NoteTask
import app.notes.voyager.DefaultProviderFactory
import app.notes.voyager.LifecycleEffectOnceScope
import com.mohamedrejeb.richeditor.model.RichTextConfig as TextLayoutParams
import app.ui.accent.AppTheme
import com.google.api.services.drive.model.File
import com.kizitonwose.calendar.core.OutDateStyle
import java.time.DayOfWeek
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

// Single-argument callbacks; [kind] selects which one this instance performs.
class FunctionSwitch(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            // Integer division truncates toward zero, so 7 becomes 3 and -7 becomes -3.
            0 -> (it as Int) / 2
            1 -> { it as Media; it.path }
            2 -> { it as Media; MediaType.AUDIO }
            3 -> { it as NoteTask; it.cloudId }
            4 -> { it as PatternValidator; it is CellValueMatcher }
            5 -> { it as PatternValidator; it is CellValueMatcher }
            6 -> {
                it as LifecycleEffectOnceScope
                println("VerifyPasswordScreen, LifecycleEffectOnce")
                Unit
            }
            // Returns the element as a CoroutineDispatcher, or null when the element is some other
            // kind of context element.
            7 -> { it as kotlin.coroutines.CoroutineContext.Element; it as? kotlinx.coroutines.CoroutineDispatcher }
            8 -> (it as Int) / 2
            9 -> (it as Int) / 2
            10 -> (it as Int) / 2
            11 -> { it as File; it.getName() }
            12 -> { it as AppTheme; it.name }
            13 -> it
            14 -> { it as LazyGridItemSpanScope; GridItemSpan(it.maxLineSpan) }
            15 -> { it as LazyGridItemSpanScope; GridItemSpan(it.maxLineSpan) }
            16 -> { it as LazyGridItemSpanScope; GridItemSpan(it.maxLineSpan) }
            // Each entry gives a line of its own, with the newline in front: key "a" and value 1
            // give "\na=1".
            17 -> { it as PropertyEntry; "\n${it.key}=${it.value}" }
            18 -> {
                // Expects at least seven elements in fixed order: three strings that
                // YearMonth.parse accepts (year-month form), a DayOfWeek, an OutDateStyle and two
                // Ints; a shorter list throws IndexOutOfBoundsException.
                it as List<*>
                val firstMonth = YearMonth.parse(it[0] as String)
                val secondMonth = YearMonth.parse(it[1] as String)
                val thirdMonth = YearMonth.parse(it[2] as String)
                val dayOfWeek = it[3] as DayOfWeek
                val outDateStyle = it[4] as OutDateStyle
                val index = it[5] as Int
                val offset = it[6] as Int
                // The day of week, read as the fourth element, is passed third, ahead of the third
                // month.
                UiNodes.calendarState(firstMonth, secondMonth, dayOfWeek, thirdMonth, outDateStyle, index, offset)
            }
            19 -> Unit
            20 -> {
                it as DateTimeFormatBuilder.WithDate
                it.year()
                Unit
            }
            // Adds the year, a literal hyphen and then the month number, in that order.
            21 -> {
                it as DateTimeFormatBuilder.WithDate
                it.year()
                it.char('-')
                it.monthNumber()
                Unit
            }
            // Row 3 and column 5 give the key "3-5".
            22 -> { it as Cell; "${it.row}-${it.column}" }
            23 -> Unit
            24 -> Unit
            25 -> it as ImageState
            26 -> {
                it as LifecycleEffectOnceScope
                // The global flag is cleared before the dispose callback is registered.
                AppFlags.enabled = false
                it.onDispose = DefaultProviderFactory(21) as () -> Unit
                Unit
            }
            27 -> { it as TextLayoutParams; SpanStyle(color = it.anchor) }
            28 -> { it as TextLayoutParams; SpanStyle() }
            else -> { it as TextLayoutParams; SpanStyle() }
        }
    }
}
