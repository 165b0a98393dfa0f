/*
 * Stores SuperSetEventType as its enum constant name for Room and restores it by name.
 */
package com.cyvira.superset.db.model

import androidx.room.TypeConverter
import com.cyvira.superset.SuperSetEventType

/**
 * Used with Room Database
 */
object SuperSetEventTypeConverter {

    /**
     * Throws IllegalArgumentException for an unknown name.
     */
    @TypeConverter
    fun toSuperSetEventType(value: String) = enumValueOf<SuperSetEventType>(value)

    @TypeConverter
    fun fromSuperSetEventType(value: SuperSetEventType) = value.name

}
