/*
 * Login-token reply envelope whose status is a plain nullable string, unlike the enum-typed status
 * in FetchCountriesResponse.
 */
package com.selrofen.nostra_login.model

import com.cyvira.network.NostraApiError
import kotlinx.serialization.Serializable

@Serializable
data class FirebaseLoginTokenResponse(
    val status: String? = null,
    val error: NostraApiError? = null,
    val data: FirebaseLoginData? = null
)
