/*
 * Holds server-facing enums that are serialized by entry name, so entry names must match the API's
 * strings.
 */
package com.cyvira.common.utils

import kotlinx.serialization.Serializable

object Constants {

    /**
     * Shape of a post's media as the server reports it (`content_size`); [ratio] is the
     * width:height string that ConstraintLayout's dimensionRatio takes.
     */
    @Serializable
    enum class ContentSize(val ratio: String) {
        LANDSCAPE("16:9"),
        SQUARE("1:1"),
        PORTRAIT("4:5"),
        /**
         * 16:8 is a 2:1 width:height, wider than LANDSCAPE's 16:9.
         */
        WIDE("16:8")
    }

    /** Which screen launched the Unity player, so it can return there. */
    @Serializable
    enum class UnityLaunchers {
        DEFAULT
    }
}
