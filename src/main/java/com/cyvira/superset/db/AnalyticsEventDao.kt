/*
 * Runs Room queries over the NostraSuperSetAnalyticsEvents table: a batch insert, a batch delete
 * by eventId and a capped read. Each is a suspend call.
 */
package com.cyvira.superset.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyvira.superset.db.model.SuperSetAnalyticsEvent

@Dao
interface AnalyticsEventDao {

    /**
     * With REPLACE, an event whose eventId is already stored overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvents(events: List<SuperSetAnalyticsEvent>)


    @Query("DELETE FROM NostraSuperSetAnalyticsEvents WHERE eventId IN (:eventIds)")
    suspend fun deleteEvents(eventIds: List<String>)

    /**
     * One page of at most 100 events.
     */
    @Query("SELECT * FROM NostraSuperSetAnalyticsEvents LIMIT 100")
    suspend fun getEvents(): List<SuperSetAnalyticsEvent>

}
