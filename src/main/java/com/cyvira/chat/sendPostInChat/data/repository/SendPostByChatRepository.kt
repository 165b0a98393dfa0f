package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.chat.sendPostInChat.data.model.CommunityDetailsResponse
import com.cyvira.chat.sendPostInChat.data.model.JoinSharedCommunityResponse
import com.cyvira.chat.sendPostInChat.data.model.PostDetailsResponse
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatResponse
import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendationsResponse
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.chat.sendPostInChat.data.model.SharedPostDetails
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow

/**
 * Sharing a post, a community or an AI-looks avatar into chats: the shared item's details, the chats
 * to send to, the send itself, and joining a shared community. Conversation ids name existing chats,
 * participant ids users the sender has no chat with yet.
 */
interface SendPostByChatRepository {
    fun sendPostInChat(
        details: SharedPostDetails,
        conversationIds: ArrayList<String>,
        participantIds: ArrayList<String>,
        type: String
    ): Flow<Result<SendPostInChatResponse>>

    fun fetchSendCommunityDetails(communityId: String): Flow<Result<CommunityDetailsResponse>>

    fun fetchSendPostDetails(postId: String): Flow<Result<PostDetailsResponse>>

    fun fetchSendPostRecommendations(pageNo: Int): Flow<Result<SendPostRecommendationsResponse>>

    fun joinCommunity(communityId: String): Flow<Result<JoinSharedCommunityResponse>>

    fun sendCommunityInChat(
        communityDetails: SharedCommunityDetails,
        conversationIds: ArrayList<String>,
        participantIds: ArrayList<String>
    ): Flow<Result<SendPostInChatResponse>>

    fun sendSurfaceArtAvatarInChat(
        surfaceArtAvatar: SurfaceArtAvatar,
        conversationIdList: ArrayList<String>,
        participantIdList: ArrayList<String>
    ): Flow<Result<SendPostInChatResponse>>
}
