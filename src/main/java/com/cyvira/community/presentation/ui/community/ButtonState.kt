/*
 * Two-state model of a join button, each state mapped to its localized label.
 */
package com.cyvira.community.presentation.ui.community

import android.content.Context
import com.cyvira.community.R

/**
 * State of a join button: not joined yet, or joined.
 */
enum class ButtonState {
    JOIN,
    JOINED;

    companion object {
        /**
         * The button label of [state] in the user's language.
         */
        fun getLocalizedText(state: ButtonState, context: Context): String =
            when (state) {
                JOIN -> context.getString(R.string.join)
                JOINED -> context.getString(R.string.joined)
            }
    }
}
