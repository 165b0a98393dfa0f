/*
 * Serves three roles chosen by mode. Mode 0 opens the group chat for a conversation id, and 1
 * declines the invite for that id. Any other mode maps paging load states onto the loader, error
 * and empty views. The item's type depends on mode and is cast without checking, so a mismatched
 * item throws ClassCastException.
 */
package com.cyvira.chat.group.presentation.ui

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.cyvira.chat.group.data.model.GroupInviteAction
import com.cyvira.common.data.chat.ChatMessagingScreenData
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.common.redirection_manager.NostraRedirectionDataModel
import com.cyvira.common.redirection_manager.NostraRedirectionManager
import com.cyvira.common.redirection_manager.RedirectionConstants
import com.cyvira.network.utils.ObjectSerializer

class GroupInvitesUiHandler(val activity: GroupInvitesActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                val conversationId = item as String
                // The screen data is serialized to a string with its serializer so it can travel
                // inside the redirection model. Its third field is null.
                NostraRedirectionManager.openChatMessaging(
                    activity,
                    NostraRedirectionDataModel(
                        RedirectionConstants.ScreenName.CHAT_MESSAGE_SCREEN,
                        ObjectSerializer.serialize(
                            ChatMessagingScreenData.serializer(),
                            ChatMessagingScreenData(ConversationType.GROUP, conversationId, null)
                        )
                    )
                )
            }

            1 -> {
                val conversationId = item as String
                activity.viewModel.respondToInvite(conversationId, GroupInviteAction.DECLINED)
                // Invalidating the paging source makes Paging reload the list.
                activity.viewModel.pagingSource?.invalidate()
            }

            else -> {
                val state = item as CombinedLoadStates
                // The loader follows only the source refresh, while the error and empty views
                // follow the combined refresh. The empty view needs an idle refresh and no items:
                // NotLoading with itemCount 0 shows it, and itemCount 3 hides it.
                activity.binding.invitesLoader.isVisible = state.source.refresh is LoadState.Loading
                activity.binding.errorView.isVisible = state.refresh is LoadState.Error
                activity.binding.emptyView.isVisible =
                    state.refresh is LoadState.NotLoading && activity.groupInvitesAdapter.itemCount < 1
            }
        }
    }
}
