/*
 * Keeps the extra key in one place so the sending and receiving screens use the same string.
 */
package com.cyvira.common.utils

/** Intent extra keys shared between screens. */
object IntentUtils {
    const val FULL_SCREEN_GAME_DETAILS_WIDGET_SCREEN_DATA = "SCREEN_DATA"
}
