/*
 * Holds the ai_avatar part of a draft-status response: an optional avatar generation job id and a
 * delay in milliseconds before the next ping.
 */
package com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AiAvatarResponse(
    @SerialName("avatar_generation_job_id")
    val avatarGenerationJobId: String? = null,

    @SerialName("next_ping")
    val nextPingInMs: Long = INITIAL_NEXT_PING
) : BaseModel(){
    companion object {
        /**
         * Used when next_ping is absent from decoded JSON, so pings default to one second.
         */
        private const val INITIAL_NEXT_PING = 1000L
    }
}
