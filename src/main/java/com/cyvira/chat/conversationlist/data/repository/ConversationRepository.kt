package com.cyvira.chat.conversationlist.data.repository

import com.cyvira.chat.conversationlist.data.model.ChatInviteActionResponse
import com.cyvira.chat.conversationlist.data.model.FetchConversationsResponse
import com.cyvira.chat.conversationlist.data.model.FetchGroupInvitesCountResponse
import com.cyvira.chat.presentation.conversation.models.ConversationDetailsResponse
import com.cyvira.chat.presentation.conversation.models.FetchChatHistoryResponse
import com.cyvira.chat.presentation.conversation.models.InviteState
import com.cyvira.common.data.chat.ConversationType
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for managing chat conversations.
 */
interface ConversationRepository {
    suspend fun getConversations(conversationType: ConversationType, pageNo: Int): Result<FetchConversationsResponse>

    fun getConversationDetails(conversationId: String): Flow<Result<ConversationDetailsResponse>>

    fun getChatHistory(pageNo: Int, conversationId: String): Flow<Result<FetchChatHistoryResponse>>

    fun handleChatInviteAction(
        conversationId: String,
        inviteState: InviteState,
        conversationType: String
    ): Flow<Result<ChatInviteActionResponse>>

    fun fetchGroupInvitesCount(): Flow<Result<FetchGroupInvitesCountResponse>>
}
