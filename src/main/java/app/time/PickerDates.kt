package app.time

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The day a date picker's selection stands for: the picker hands it over as midnight UTC. */
fun Instant.toLocalDate(): LocalDate = toLocalDateTime(TimeZone.UTC).date
