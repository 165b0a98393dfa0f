/*
 * Holds whether an avatar deletion succeeded, read from the JSON key is_success.
 */
package com.cyvira.surface.art.fullscreen.data.model

import com.cyvira.common.app.model.BaseModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing is_success key decodes as false.
 */
@Serializable
data class DeleteAvatarData(

    @SerialName("is_success")
    val isSuccess: Boolean = false,
): BaseModel()
