/*
 * Implements a two-argument function whose receiver and arguments change meaning with the type.
 * Two types repaint a row's loader and button, and any other type opens a chat conversation. In
 * the UI types the first argument is a loading flag and the second chooses the button label; in
 * the chat case they are a conversation type and an id. An argument of the wrong class fails its
 * cast when invoke runs.
 */
package app.groups

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cyvira.chat.databinding.ItemGroupInviteBinding
import com.cyvira.chat.databinding.ItemSuggestFriendsBinding
import com.cyvira.common.data.chat.ChatMessagingScreenData
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.community.presentation.ui.notifications.NotificationsActivity
import com.cyvira.network.utils.ObjectSerializer

/**
 * Two-argument callback bridge.
 *
 *   - [TYPE_UPDATE_JOIN_LOADING_UI] -> loading state of the group invite join button
 *   - [TYPE_UPDATE_BUTTON_LOADING_UI] -> loading state of the suggested friend follow button
 *   - any other type -> opens the chat screen for a conversation from [NotificationsActivity]
 */
class LoadingStateUpdater(
    val receiver: Any,
    val type: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            TYPE_UPDATE_JOIN_LOADING_UI -> {
                val isLoading = p1 as Boolean
                val isOpen = p2 as Boolean
                val binding = receiver as ItemGroupInviteBinding
                // The loader and the button are mutually exclusive: true shows only the spinner
                // and false shows only the button. The label is set in both states, so it is
                // already correct when the button reappears.
                binding.joinLoader.isVisible = isLoading
                binding.btnJoin.isVisible = !isLoading
                // isOpen picks one of two string resources, which are read through the button's
                // own context.
                binding.btnJoin.text = if (isOpen) {
                    ContextCompat.getString(binding.btnJoin.context, 2132017784)
                } else {
                    ContextCompat.getString(binding.btnJoin.context, 2132017507)
                }
            }

            TYPE_UPDATE_BUTTON_LOADING_UI -> {
                val isLoading = p1 as Boolean
                val isAlreadyFriend = p2 as Boolean
                val binding = receiver as ItemSuggestFriendsBinding
                // This uses the same visibility swap as the join case, with isAlreadyFriend
                // choosing the follow label.
                binding.followLoader.isVisible = isLoading
                binding.btnFollow.isVisible = !isLoading
                binding.btnFollow.text = if (isAlreadyFriend) {
                    ContextCompat.getString(binding.btnFollow.context, 2132017452)
                } else {
                    ContextCompat.getString(binding.btnFollow.context, 2132017448)
                }
            }

            else -> {
                val conversationType = p1 as ConversationType
                val conversationId = p2 as String
                val activity = receiver as NotificationsActivity
                // The conversation type and id are encoded to a JSON string with the shared
                // serializer, and the third field of the screen data is left null. The redirection
                // model receives this string.
                val screenJsonData = ObjectSerializer.json.encodeToString(
                    ChatMessagingScreenData.serializer(),
                    ChatMessagingScreenData(conversationType, conversationId, null),
                )
                // The notifications activity itself serves as the context for the redirect.
                NostraRedirectionManager.redirectTo(
                    activity,
                    NostraRedirectionDataModel(RedirectionConstants.ScreenName.CHAT_MESSAGE_SCREEN, screenJsonData),
                )
            }
        }
    }

    companion object {
        const val TYPE_UPDATE_JOIN_LOADING_UI = 0
        const val TYPE_UPDATE_BUTTON_LOADING_UI = 1
    }
}
