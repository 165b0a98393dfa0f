package com.selrofen.nostra_login.model

import kotlinx.serialization.Serializable

/**
 * One login identity: its type (GMAIL, FACEBOOK or GUEST) and the sha256 hash that identifies it.
 */
@Serializable
data class Identity(
    val type: String,
    val sha256: String
)
