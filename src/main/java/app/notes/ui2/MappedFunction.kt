/*
 * Adapts one callback to several call sites: invoke casts the argument by kind, passes a derived
 * value to source, and returns source's result or Unit.
 */
package app.notes.ui2

import app.model.Media
import java.io.File
import androidx.compose.foundation.lazy.LazyListItemInfo
import com.kizitonwose.calendar.core.CalendarMonth as YearMonthHolder
import yearmonth.toFormattedString

/** One function object for several small callbacks; [kind] picks the mapping applied before calling [source]. */
class MappedFunction(val source: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0, 4 and 5 pass the media path and return a Boolean; any kind outside 0 to 7 takes the
     * File cast, and a mismatched argument throws ClassCastException.
     */
    override fun invoke(it: Any?) = when (kind) {
        0 -> source((it as Media).path) as Boolean
        1 -> { source(!(it as Boolean)); Unit }
        2 -> { source(it as Media); Unit }
        3 -> { source((it as LazyListItemInfo).index); Unit }
        4 -> source((it as Media).path) as Boolean
        5 -> source((it as Media).path) as Boolean
        6 -> (source(it as Int) as YearMonthHolder).yearMonth.toFormattedString()
        7 -> { source(null); Unit }
        else -> { source(it as File); Unit }
    }
}
