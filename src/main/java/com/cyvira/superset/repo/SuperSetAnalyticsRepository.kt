/*
 * Uploads locally stored analytics events to a remote analytics endpoint and removes them from the
 * local store once the upload succeeds. Events come from the DAO, and sendEvents posts them as one
 * request on the IO dispatcher, with the body built from their login payloads. Only a successful
 * result leads to deleting the same event ids. A failed result or any exception leaves the rows
 * stored.
 */
package com.cyvira.superset.repo

import android.text.TextUtils
import com.google.gson.Gson
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import com.cyvira.superset.SuperSetEventType
import com.cyvira.superset.db.AnalyticsEventDao
import com.cyvira.superset.db.model.SuperSetAnalyticsEvent
import com.cyvira.superset.network.model.SuperSetApiRequest
import com.cyvira.superset.network.model.SuperSetApiResponse
import com.cyvira.superset.network.model.SuperSetAppLoginEventsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuperSetAnalyticsRepository(val eventDao: AnalyticsEventDao) {

    /**
     * Created on the first send and reused by every later call.
     */
    private val handler by lazy {
        NetworkRequestHandler()
    }

    /**
     * The next page of stored events, oldest rows not guaranteed first.
     */
    suspend fun getNewEvents(): List<SuperSetAnalyticsEvent> = eventDao.getEvents()

    /**
     * Returns true for an empty list or for a successful post followed by deletion. Returns false
     * when the result is not a success or when anything throws, including the delete.
     */
    suspend fun sendEvents(events: List<SuperSetAnalyticsEvent>): Boolean {
        return withContext(Dispatchers.IO) {
            if (events.isEmpty()) {
                return@withContext true
            }

            // Ids are captured from the whole batch, so events skipped when building the body are
            // still deleted after a successful send.
            val eventIds = events.map { it.eventId }

            try {
                val queryParams = HashMap<String, String>().apply {
                    put(CLIENT_TIME_IN_MILLIS, System.currentTimeMillis().toString())
                    put(IS_DEBUG, "false")
                }
                val result = handler.request<SuperSetApiResponse>(
                    method = HttpMethod.POST,
                    host = DEFAULT_BASE_URL,
                    path = DEFAULT_SUFFIX_URL,
                    queryParams = queryParams,
                    body = buildApiRequest(events = events)
                )
                if (result !is Result.Success) {
                    return@withContext false
                }
                // Sent events are removed from the local store
                eventDao.deleteEvents(eventIds)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext false
            }
            return@withContext true
        }
    }

    /**
     * Only LoginEvent entries contribute, each parsed from its JSON payload and appended. Empty
     * payloads, payloads that parse to null and types matching no branch add nothing.
     */
    private fun buildApiRequest(events: List<SuperSetAnalyticsEvent>): SuperSetApiRequest {
        return SuperSetApiRequest().apply {
            // Stays null rather than an empty list when no event qualifies, for example a batch
            // whose two login events both have empty payloads.
            loginEvents = null
            for (event in events) {
                when (event.eventType) {
                    SuperSetEventType.LoginEvent -> {
                        val loginEvent = event.eventDataToSend
                        if (!TextUtils.isEmpty(loginEvent)) {
                            // Malformed JSON throws here, and the catch in sendEvents turns that
                            // into a false result for the whole batch.
                            val loginEventRequest = Gson().fromJson(
                                loginEvent,
                                SuperSetAppLoginEventsRequest::class.java
                            )
                            if (loginEventRequest != null) {
                                if (loginEvents == null) {
                                    loginEvents = ArrayList()
                                }
                                loginEvents?.add(loginEventRequest)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_BASE_URL = "m-us.ls.analytics-api.example/analytics"
        private const val DEFAULT_SUFFIX_URL = "api/v0/analytics/spaces/nostra/log/12345"

        private const val CLIENT_TIME_IN_MILLIS = "clientTimeInMs"
        private const val IS_DEBUG = "debug"
    }
}
