package app.notes.dates

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

/** The ISO date layouts as format builder blocks: 21 is yyyy-mm-dd, any other kind yyyymmdd. */
class DateFormatBlocks(val kind: Int) : (DateTimeFormatBuilder.WithDate) -> Unit {
    override fun invoke(builder: DateTimeFormatBuilder.WithDate) {
        builder.year()
        if (kind == 21) builder.char('-')
        builder.monthNumber()
        if (kind == 21) builder.char('-')
        builder.dayOfMonth()
    }
}
