/*
 * Wraps an avatar deletion outcome as optional data, a status and an error.
 */
package com.cyvira.surface.art.fullscreen.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * An absent status decodes as NOSTRA_UNKNOWN, and an absent error yields a default NostraApiError
 * rather than null.
 */
@Serializable
data class DeleteAvatarResponse(
    val data: DeleteAvatarData? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
    val error: NostraApiError? = NostraApiError(),
) : BaseModel()
