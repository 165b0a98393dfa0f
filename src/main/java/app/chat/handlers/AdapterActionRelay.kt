/*
 * Forwards one untyped value to a ChatMessagingAdapter callback picked by kind: 0 and 1 expect a
 * String, for post clicks and for opening a community, and every other kind expects
 * SharedCommunityDetails, for joining.
 */
package app.chat.handlers

import com.cyvira.chat.presentation.conversation.adapter.ChatMessagingAdapter
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails

// kind selects which adapter callback the value is forwarded to
class AdapterActionRelay(
    private val adapter: ChatMessagingAdapter,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null or non-String value makes this cast throw, and so do the casts below for
                // their own types.
                val v = p1 as String
                adapter.postClickCallback(v)
            }
            1 -> {
                val v = p1 as String
                adapter.openCommunityCallback(v)
            }
            else -> {
                val v = p1 as SharedCommunityDetails
                adapter.joinCommunityCallback(v)
            }
        }
    }
}
