/*
 * Reply envelope pairing optional profile data with a status that defaults to NOSTRA_UNKNOWN and
 * an error that defaults to NostraApiError() rather than null.
 */
package com.cyvira.common.data.userprofilev2

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

@Serializable
data class EditProfileResponse(
    val data: EditProfileData? = null,
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN,
    val error: NostraApiError? = NostraApiError()
) : BaseModel()
