package com.lanvavia.notes.database.converter

import androidx.room.TypeConverter
import kotlinx.datetime.Instant

/**
 * Room type converter: instants are stored as epoch milliseconds.
 */
class InstantConverter {
    @TypeConverter
    fun fromInstant(instant: Instant?): Long? = instant?.toEpochMilliseconds()

    companion object {
        @JvmStatic
        @TypeConverter
        fun toInstant(value: Long?): Instant? = value?.let { Instant.fromEpochMilliseconds(it) }
    }
}
