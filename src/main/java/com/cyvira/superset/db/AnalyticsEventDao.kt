package com.cyvira.superset.db

import com.cyvira.superset.db.model.SuperSetAnalyticsEvent

/**
 * Storage for queued analytics events; each event is keyed by its eventId.
 */
interface AnalyticsEventDao {

    suspend fun insertEvents(values: ArrayList<SuperSetAnalyticsEvent>)


    suspend fun deleteEvents(eventIds: List<String>)

    suspend fun getEvents(): List<SuperSetAnalyticsEvent>

}
