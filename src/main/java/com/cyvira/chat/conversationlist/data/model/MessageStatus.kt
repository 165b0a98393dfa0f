/*
 * Serializable delivery states of a message, each mapped to a drawable icon for display.
 */
package com.cyvira.chat.conversationlist.data.model

import androidx.annotation.DrawableRes
import com.cyvira.chat.R
import kotlinx.serialization.Serializable

@Serializable
enum class MessageStatus {
    SENDING,
    SENT,
    DELIVERED,
    SEEN,
    FAILED;

    /**
     * The when covers all five constants, so any new constant fails compilation until it gets an
     * icon.
     */
    @DrawableRes
    fun getIconResourceId(): Int =
        when(this) {
            SENDING -> R.drawable.ic_clock
            SENT -> R.drawable.ic_tick
            DELIVERED -> R.drawable.ic_double_tick
            SEEN -> R.drawable.ic_double_tick_active
            FAILED -> R.drawable.ic_warning
        }

}
