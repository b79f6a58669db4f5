package app.wrapper

import app.calendar.period.DayPeriod
import app.calendar.period.MonthPeriod
import app.calendar.period.NonePeriod
import app.calendar.period.Period
import app.calendar.period.WeekPeriod
import app.calendar.period.YearPeriod
import com.android.billingclient.api.ProductDetails

object ConsentKey {
    /**
     * Reads a pricing phase's ISO 8601 billing period ("P7D", "P1W", "P3M", "P1Y"). No phase, or a
     * period in another form, gives NonePeriod.
     */
    @JvmStatic
    fun toPeriod(phase: ProductDetails.PricingPhase?): Period {
        val match = Regex("P(\\d+)([DWMY])").matchEntire(phase?.billingPeriod ?: return NonePeriod.INSTANCE)
            ?: return NonePeriod.INSTANCE
        val count = match.groupValues[1].toInt()
        return when (match.groupValues[2]) {
            "D" -> DayPeriod(count)
            "W" -> WeekPeriod(count)
            "M" -> MonthPeriod(count)
            else -> YearPeriod(count)
        }
    }
}
