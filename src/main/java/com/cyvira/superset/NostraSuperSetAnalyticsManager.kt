/*
 * Records login analytics events and stores them locally for later sending. addLoginEvent builds a
 * one-line JSON string of login-state fields plus caller data on the calling thread. It then
 * launches a coroutine that wraps that string with user, session, time, version, network and
 * device details, serializes the request with Gson and adds it to a shared buffer. flushEventsToDb
 * drains the buffer into the database through the repository's DAO under a mutex. One shared
 * manager comes from getInstance.
 */
package com.cyvira.superset

import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cyvira.android.NostraApplication
import com.cyvira.common.app.NostraAppProvider
import com.cyvira.common.sharedPreferences.LoginPreference
import com.cyvira.common.sharedPreferences.NostraSharedPreferences
import com.cyvira.common.utils.AppVersionUtils
import com.cyvira.common.utils.NetworkTypeUtil
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.common.utils.time.NostraTimeManager
import com.cyvira.superset.db.AnalyticsEventDao
import com.cyvira.superset.db.SuperSetAnalyticsDatabase
import com.cyvira.superset.db.model.SuperSetAnalyticsEvent
import com.cyvira.superset.network.model.SuperSetAppLoginEventsRequest
import com.cyvira.superset.repo.SuperSetAnalyticsRepository
import java.util.Collections
import java.util.Date
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NostraSuperSetAnalyticsManager {

    /**
     * SupervisorJob keeps one failed event coroutine from cancelling the scope, so later
     * addLoginEvent calls can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val repository: SuperSetAnalyticsRepository

    /**
     * Holds (event type, JSON) pairs until a flush. Coroutines on Default threads add to it
     * concurrently, which is why the list is synchronized.
     */
    private val eventBuffer =
        Collections.synchronizedList(mutableListOf<Pair<SuperSetEventType, String>>())
    /**
     * Lets only one flush at a time drain the buffer and insert rows.
     */
    private val mutex = Mutex()
    private val eventDao: AnalyticsEventDao = SuperSetAnalyticsDatabase.getInstance().getAnalyticsEventDao()

    init {
        repository = SuperSetAnalyticsRepository(eventDao)
    }

    fun addLoginEvent(
        actionName: String,
        region: String,
        impressionId: String,
        userId: String? = null,
        additionalData: Map<String, Any?>? = null
    ) {

        // LinkedHashMap keeps insertion order, so nonLoginTempUserId comes first, then guestUser,
        // then the caller's keys. A caller key such as "guestUser" overwrites the earlier value.
        val data = LinkedHashMap<String, Any?>().apply {
            val nonLoginTempUserId = UserLoginStateManager.getNonLoginUserId()
            // An empty id leaves the key out entirely rather than writing an empty string.
            if (nonLoginTempUserId.isNotEmpty()) {
                put("nonLoginTempUserId", nonLoginTempUserId)
            }
            // The flag is stored as the text "true" or "false", not as a JSON boolean.
            put(
                "guestUser",

                LoginPreference.getBoolean(
                    NostraSharedPreferences.getLoginPreference(),
                    "is_guest_login"
                ).toString()

            )


            // A null map adds nothing. Null values inside it come out as JSON null because of
            // serializeNulls.
            if (additionalData != null) {
                putAll(additionalData)
            }

        }.let { objectToPush ->
            if (objectToPush.isNotEmpty()) {
                // Pretty-printed JSON collapsed into a single line; spaces inside values stay
                GsonBuilder()
                    .setPrettyPrinting()
                    .serializeNulls()
                    .disableHtmlEscaping().create()
                    .toJson(objectToPush)
                    .replace("\n", "")
                    .replace("\t", "")
                    .replace("\b", "")
                    .replace("\r", "")
            } else {
                ""
            }
        }

        // User id, session id and corrected time are read when this coroutine runs, not when
        // addLoginEvent was called.
        scope.launch {

            val superSetEvent = SuperSetAppLoginEventsRequest(
                UserLoginStateManager.getUserId(),
                impressionId,
                (NostraAppProvider.getApp() as NostraApplication).sessionHelper?.getSessionId(),
                NostraTimeManager.getCorrectedTimeMillis(),
                actionName,
                userId,
                null,
                AppVersionUtils.getAppVersionName(),
                NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
                NetworkTypeUtil.getNetworkType(NostraAppProvider.getApp() as NostraApplication),
                Build.MANUFACTURER,
                region,
                data
            )

            superSetEvent.toString()

            val eventMessage = Gson().toJson(superSetEvent)

            when (SuperSetEventType.LoginEvent) {
                SuperSetEventType.LoginEvent -> {

                    eventBuffer.add(
                        Pair(
                            SuperSetEventType.LoginEvent,
                            eventMessage
                        )
                    )
                }


            }


            // With a threshold of 1, every added event triggers a flush. A concurrent flush may
            // already have taken this event, and the emptiness check in the flush handles that.
            if (eventBuffer.size >= 1) {
                flushEventsToDb()
            }
        }


    }

    private suspend fun flushEventsToDb() {
        mutex.withLock {

            if (eventBuffer.isNotEmpty()) {

                // Taken and cleared under the buffer's own lock, so events added meanwhile are
                // neither iterated concurrently nor dropped.
                val bufferedEvents = synchronized(eventBuffer) { eventBuffer.toList().also { eventBuffer.clear() } }
                // Each row gets a new random UUID and a timestamp from when the flush runs, not
                // from when the event was created.
                repository.eventDao.insertEvents(

                    bufferedEvents.map { (eventType, data) ->

                        SuperSetAnalyticsEvent(

                            eventId = UUID.randomUUID().toString(),

                            timestamp = Date(),

                            eventType = eventType,

                            eventDataToSend = data
                        )
                    }
                )
            }
        }
    }

    class SuperSetDatabase {
    }

    companion object {
        @Volatile
        private var instance: NostraSuperSetAnalyticsManager? = null

        /**
         * Uses double-checked locking on a volatile field, so only the first caller constructs the
         * manager and opens the DAO.
         */
        fun getInstance(): NostraSuperSetAnalyticsManager {
            return instance ?: synchronized(this) {
                instance ?: NostraSuperSetAnalyticsManager().also { instance = it }
            }
        }
    }

}
