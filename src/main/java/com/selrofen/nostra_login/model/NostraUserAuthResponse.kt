package com.selrofen.nostra_login.model

import com.cyvira.network.NostraApiError
import kotlinx.serialization.Serializable

/**
 * Reply of the login call; only status "NOSTRA_OK" with a token and a user id is a login.
 */
@Serializable
data class NostraUserAuthResponse(
    val status: String? = null,
    val error: NostraApiError? = null,
    val userData: UserAuthData? = null
)
