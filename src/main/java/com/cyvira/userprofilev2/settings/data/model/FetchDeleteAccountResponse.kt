/*
 * Wraps the result of an account-deletion call: an optional payload, an error and a status.
 */
package com.cyvira.userprofilev2.settings.data.model

import com.cyvira.common.app.model.BaseModel
import com.cyvira.network.NostraApiError
import com.cyvira.network.NostraApiStatus
import kotlinx.serialization.Serializable

/**
 * Defaults match the data-practices response, but this type also extends BaseModel.
 */
@Serializable
data class FetchDeleteAccountResponse(
    val data: DeleteAccountData? = null,
    val error: NostraApiError? = NostraApiError(),
    val status: NostraApiStatus = NostraApiStatus.NOSTRA_UNKNOWN
) : BaseModel()
