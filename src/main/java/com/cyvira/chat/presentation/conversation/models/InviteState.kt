/*
 * Each constant maps to an upper snake_case SerialName, so mixed-case Kotlin names such as Expired
 * still travel as "EXPIRED".
 */
package com.cyvira.chat.presentation.conversation.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State of a chat invite. NO_ACTION, ACCEPTED, DECLINED and DECLINE_WITH_BLOCK are the invitee's
 * answer (sent with the invite action); Active, Expired and Revoked tell whether the invite itself
 * still stands. Anything else the server sends decodes to Unknown.
 */
@Serializable
enum class InviteState {
    @SerialName("NO_ACTION")
    NO_ACTION,

    @SerialName("ACCEPTED")
    ACCEPTED,

    @SerialName("DECLINED")
    DECLINED,

    @SerialName("DECLINE_WITH_BLOCK")
    DECLINE_WITH_BLOCK,

    /**
     * From here on the constants use a different Kotlin casing, but that affects only code. Their
     * wire values keep the same upper snake case as the first four.
     */
    @SerialName("ACTIVE")
    Active,

    @SerialName("EXPIRED")
    Expired,

    @SerialName("REVOKED")
    Revoked,

    @SerialName("UNKNOWN")
    Unknown,
}
