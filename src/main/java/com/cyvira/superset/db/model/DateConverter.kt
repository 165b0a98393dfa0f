/*
 * Converts between Date and epoch-millisecond Long values for Room columns, and passes null
 * through unchanged in both directions.
 */
package com.cyvira.superset.db.model

import androidx.room.TypeConverter
import java.util.Date

/**
 * Used with Room Database
 */
object DateConverter {

    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return when (timestamp) {
            null -> null
            else -> {
                // The timestamp is read as milliseconds since the epoch, the same unit toTimestamp
                // writes.
                Date(timestamp)
            }
        }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }

}
