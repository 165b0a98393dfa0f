/*
 * Decoding shapes for the app configuration reply: the envelope carries data, error and status.
 * Every field inside data is optional, so a reply missing any of them still decodes with nulls,
 * and a missing status becomes NOSTRA_UNKNOWN.
 */
package com.cyvira.common.app.model

import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reply of GET api/v2/app-config; the app keeps it in the session holder (APP_CONFIG).
 */
@Serializable
data class AppConfigResponse(
    val data: AppConfigData? = null,
    val error: NostraApiError? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
) : BaseModel()

/**
 * Server time (epoch millis) for clock sync, the push notification id, the policy pages and the
 * Play tab configuration.
 */
@Serializable
data class AppConfigData(
    @SerialName("server_time")
    val serverTime: Long? = null,
    @SerialName("notification_id")
    val notificationId: String? = null,
    @SerialName("policy_urls")
    val policyUrls: NostraPolicyUrl? = null,
    @SerialName("game_play_config")
    val gamePlayConfig: GamePlayConfig? = null
)

/**
 * Nested under game_play_config; playTabUrl stays null when the key is absent.
 */
@Serializable
data class GamePlayConfig(
    @SerialName("play_tab_url")
    val playTabUrl: String? = null
)
