package util

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The calendar day of [instant] in the device's time zone. */
fun toLocalDate(instant: Instant): LocalDate = instant.toLocalDateTime(TimeZone.currentSystemDefault()).date
