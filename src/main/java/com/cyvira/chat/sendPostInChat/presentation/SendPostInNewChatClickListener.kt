/*
 * Handles a click on the new-chat participant picker. Action 0 only closes the host activity and
 * sets no result. Any other action turns each ticked participant in the paging adapter into an
 * individual recommendation and appends it to the fragment's list. The whole list then goes back
 * to the caller as JSON in an OK result.
 */
package com.cyvira.chat.sendPostInChat.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendation
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SendPostInNewChatClickListener(private val fragment: SendPostInNewChatFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val recommendations: List<SendPostRecommendation>
        // Action 0 closes the screen; any other action returns the selected participants as recommendations
        if (action == 0) fragment.requireActivity().finish()
        else {
            // The snapshot holds only the pages loaded so far, without placeholders. Ticks are
            // read from each participant's isSelected, which the adapter's checkbox listener
            // writes.
            recommendations =
                fragment.sendPostInNewChatAdapter.snapshot().items.filter { it.isSelected }.map {
                    SendPostRecommendation(
                        userId = it.userId,
                        title = it.username,
                        subtitle = it.fullName,
                        null,
                        type = "INDIVIDUAL",
                        avatar = it.userAvatar,
                        isVerified = it.isVerified ?: false,
                        isSelected = true
                    )
                }
            fragment.recommendations.addAll(recommendations)
            val intent = Intent()
            // The fragment's full list is encoded, so it carries any recommendations it held
            // before plus the ones just added.
            intent.putExtra("SEND_POST_RECOMMENDATIONS", Json.encodeToString(fragment.recommendations))
            // The result is set before finish so that the caller receives it when the activity
            // closes.
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
            fragment.requireActivity().finish()
        }
    }
}
