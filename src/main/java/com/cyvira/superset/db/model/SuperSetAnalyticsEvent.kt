/*
 * Room entity for one stored analytics event: one row per eventId in table
 * NostraSuperSetAnalyticsEvents, with an optional payload string.
 */
package com.cyvira.superset.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyvira.superset.SuperSetEventType
import java.util.Date

/**
 * The Date column needs a Room type converter such as DateConverter.
 */
@Entity(tableName = "NostraSuperSetAnalyticsEvents")
data class SuperSetAnalyticsEvent(
    @PrimaryKey @ColumnInfo(name = "eventId") val eventId: String,
    @ColumnInfo(name = "timestamp") val timestamp: Date,
    @ColumnInfo(name = "eventType") val eventType: SuperSetEventType,
    @ColumnInfo(name = "eventDataToSend") val eventDataToSend: String?,
)
