/*
 * Holds the login token; a missing token field deserializes to null.
 */
package com.selrofen.nostra_login.model

import kotlinx.serialization.Serializable

@Serializable
data class FirebaseLoginData(val token: String? = null)
