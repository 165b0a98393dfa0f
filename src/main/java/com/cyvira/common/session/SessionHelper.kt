/*
 * Holds in-memory random ids, one per session type. Nothing is persisted, so a new process starts
 * with no sessions until initSession runs.
 */
package com.cyvira.common.session

import java.util.UUID

/**
 * Keeps one random id per session type, created by [initSession] and dropped by
 * [clearAllSessions]; analytics events carry it as nostra_app_session_id.
 */
class SessionHelper {

    enum class SessionType {
        APP_SESSION
    }

    /**
     * Holds at most one entry per type; a second initSession for the same type overwrites the
     * first entry.
     */
    private val sessionIds = mutableMapOf<SessionType, String>()

    /** Starts a new session of [type] with a fresh id, replacing any earlier one. */
    fun initSession(type: SessionType) {
        sessionIds[type] = UUID.randomUUID().toString()
    }

    /** The id of the running session of [type], or null when none was started. */
    fun getSessionId(type: SessionType = SessionType.APP_SESSION): String? = sessionIds[type]

    /**
     * After this call, getSessionId returns null for every type until initSession runs again.
     */
    fun clearAllSessions() {
        sessionIds.clear()
    }
}
