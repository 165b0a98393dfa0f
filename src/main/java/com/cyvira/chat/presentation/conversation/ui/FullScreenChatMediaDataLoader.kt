/*
 * Supplies the full-screen media activity with its start-up data. Index 0 only triggers back
 * navigation. Any other index decodes FullScreenChatMediaScreenData from the intent's SCREEN_DATA
 * JSON extra, returning null after leaving the screen when the extra is missing.
 */
package com.cyvira.chat.presentation.conversation.ui

import com.cyvira.chat.models.FullScreenChatMediaScreenData
import com.cyvira.common.NostraLogger
import com.cyvira.common.utils.showToast
import com.cyvira.network.utils.ObjectSerializer

class FullScreenChatMediaDataLoader(
    val activity: FullScreenChatMediaActivity,
    val actionIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (actionIndex) {
            0 -> activity.run {
                // onBackPressed returns Unit, so this branch yields Unit rather than screen data.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> activity.run {
                val screenData = intent?.getStringExtra("SCREEN_DATA")?.let {
                    // Malformed JSON throws from decodeFromString instead of reaching the null
                    // branch below.
                    ObjectSerializer.json.decodeFromString(FullScreenChatMediaScreenData.serializer(), it)
                }
                if (screenData == null) {
                    NostraLogger.log(
                        "FullscreenChatMediaActivity",
                        "Could not extract data from intent"
                    )
                    showToast(applicationContext)
                    onBackPressedDispatcher.onBackPressed()
                }
                // Null is still returned after the toast and back press, so callers must handle a
                // null result.
                screenData
            }
        }
    }
}
