/*
 * Routes three kinds of events from the chat tab through one callback, with the integer `kind`
 * fixed at construction deciding how each `invoke` argument is read. Kind 0 casts the argument to
 * `ConversationData` and opens the chat messaging screen with serialized screen data. Kind 1 casts
 * it to a user id `String` and opens that profile. Any other kind casts it to paging
 * `CombinedLoadStates` and toggles the fragment's error, loader and empty views.
 */
package com.cyvira.chat.conversationlist.presentation.ui

import com.cyvira.chat.conversationlist.data.model.ConversationData
import com.cyvira.common.data.chat.ChatMessagingScreenData
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.network.utils.ObjectSerializer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import android.view.View

/**
 * If the argument's runtime type does not match what `kind` expects, the cast in that branch
 * throws `ClassCastException`.
 */
class ChatTabCallback(private val fragment: ChatTabFragment, private val kind: Int) :
    Function1<Any, kotlin.Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            // Conversation item click
            0 -> {
                val conversationData = p1 as ConversationData

                NostraRedirectionManager.openChatMessaging(
                    fragment.requireContext(),
                    NostraRedirectionDataModel(
                        RedirectionConstants.ScreenName.CHAT_MESSAGE_SCREEN,
                        ObjectSerializer.serialize(
                            ChatMessagingScreenData.serializer(),
                            ChatMessagingScreenData(conversationData.type, conversationData.id, null)
                        )
                    )
                )
            }

            // User avatar click
            1 -> {
                val userId = p1 as String

                NostraRedirectionManager.openProfile(
                    fragment.requireContext(),
                    NostraRedirectionDataModel(
                        RedirectionConstants.ScreenName.USER_PROFILE,
                        userId
                    )
                )
            }

            // Paging load state changes
            else -> {
                val loadStates = p1 as CombinedLoadStates

                // Only the `refresh` state drives these three views, and append or prepend states
                // are ignored; for example, a refresh in `Loading` shows the loader and hides the
                // error and empty views.
                fragment.binding.errorView.visibility =
                    if (loadStates.refresh is LoadState.Error) View.VISIBLE else View.GONE
                fragment.binding.conversationsLoader.visibility =
                    if (loadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                // The empty view needs both a finished refresh (`NotLoading`) and an adapter count
                // of 0, so a failed refresh shows only the error view.
                fragment.binding.noConversationsView.visibility =
                    if (loadStates.refresh is LoadState.NotLoading &&
                        fragment.mConversationsAdapter.itemCount < 1
                    ) View.VISIBLE else View.GONE
            }
        }

    }
}
