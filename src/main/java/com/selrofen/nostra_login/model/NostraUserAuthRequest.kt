package com.selrofen.nostra_login.model

import kotlinx.serialization.Serializable

/**
 * Body of POST /api/v2/users/auth/token.
 */
@Serializable
data class NostraUserAuthRequest(
    val advertisingId: String? = null,
    val profilePic: String? = null,
    val fullName: String? = null,
    val token: String? = null,
    val identities: List<Identity> = emptyList(),
    val termsAccepted: Boolean = false,
    val device: Device? = null
)
