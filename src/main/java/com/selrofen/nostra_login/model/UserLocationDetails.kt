/*
 * Serializable holder for a user's country, which may be null.
 */
package com.selrofen.nostra_login.model

import com.cyvira.common.data.compliance.CountryData
import kotlinx.serialization.Serializable

@Serializable
data class UserLocationDetails(
    val country: CountryData?
)
