/*
 * Holds a serializable profile-picture update response: data defaults to null, status to
 * NOSTRA_UNKNOWN, and error to a non-null default NostraApiError.
 */
package com.cyvira.common.data.userprofilev2

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfilePictureResponse(
    val data: CdnUrlProfilePicture? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
    val error: NostraApiError? = NostraApiError()
): BaseModel()
