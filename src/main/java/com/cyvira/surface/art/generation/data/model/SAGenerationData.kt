/*
 * Models a generation job's state as decoded by kotlinx.serialization: job id, next-poll delay,
 * status, produced avatars and trial counts.
 */
package com.cyvira.surface.art.generation.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults below, so an empty object gives PENDING status, no avatars and
 * zero counts.
 */
@Serializable
data class SAGenerationData(
    val jobId: String? = null,
    @SerialName("nextPing") val nextPingInMs: Long = 0,
    val status: AvatarGenerationStatus = AvatarGenerationStatus.PENDING,
    val avatars: List<SurfaceArtAvatar> = emptyList(),
    val trialsRemaining: Int = 0,
    val resetInHours: Int = 0
) : BaseModel()
