package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.chat.sendPostInChat.data.model.CommunityDetailsResponse
import com.cyvira.chat.sendPostInChat.data.model.JoinSharedCommunityResponse
import com.cyvira.chat.sendPostInChat.data.model.PostDetailsResponse
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatResponse
import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendationsResponse
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.chat.sendPostInChat.data.model.SharedPostDetails
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cyvira.chat.selectparticipant.data.model.ChatSelectParticipantsResponse

/**
 * Repository whose calls each wrap one request in a cold flow, so nothing is sent until the flow
 * is collected, and a new request is sent on every collection. Each flow emits Loading first, then
 * one Success or Error; a reply whose status is not NOSTRA_OK is an Error.
 */
class SendPostByChatRepositoryImpl(
    val networkRequestHandler: NetworkRequestHandler
) : SendPostByChatRepository {

    /** One page (10) of the friends a new chat can be started with. */
    suspend fun fetchChatParticipants(pageNo: Int): Result<ChatSelectParticipantsResponse> =
        withContext(Dispatchers.IO) {
            com.cyvira.chat.sendPostInChat.data.repository.fetchChatParticipants(
                headers = emptyMap(),
                queryParams = mapOf("page_no" to pageNo.toString(), "page_size" to "10"),
                networkRequestHandler
            )
        }

    /** Sends one post as a share-message (type SHARE_<post type>) to the chats and users given. */
    override fun sendPostInChat(
        details: SharedPostDetails,
        conversationIds: ArrayList<String>,
        participantIds: ArrayList<String>,
        type: String
    ): Flow<Result<SendPostInChatResponse>> = flow {
        sendPostInChatFlow(participantIds, conversationIds, type, details, this@SendPostByChatRepositoryImpl)
    }

    override fun fetchSendCommunityDetails(communityId: String): Flow<Result<CommunityDetailsResponse>> = flow {
        fetchSendCommunityDetailsFlow(communityId, this@SendPostByChatRepositoryImpl)
    }

    override fun fetchSendPostDetails(postId: String): Flow<Result<PostDetailsResponse>> = flow {
        sendPostDetailsFlow(this@SendPostByChatRepositoryImpl, postId)
    }

    /** One page (10) of the chats to share with, page numbers from 1. */
    override fun fetchSendPostRecommendations(pageNo: Int): Flow<Result<SendPostRecommendationsResponse>> = flow {
        collectSendPostRecommendations(pageNo, this@SendPostByChatRepositoryImpl)
    }

    override fun joinCommunity(communityId: String): Flow<Result<JoinSharedCommunityResponse>> = flow {
        joinCommunityFlow(communityId, this)
    }

    /** Sends one community as a SHARE_COMMUNITY message to the chats and users given. */
    override fun sendCommunityInChat(
        communityDetails: SharedCommunityDetails,
        conversationIds: ArrayList<String>,
        participantIds: ArrayList<String>
    ): Flow<Result<SendPostInChatResponse>> = flow {
        sendCommunityInChatFlow(this, participantIds, conversationIds, communityDetails)
    }

    /** Sends one AI-looks avatar as a SHARE_SURFACE_ART_AVATAR message to the chats and users given. */
    override fun sendSurfaceArtAvatarInChat(
        surfaceArtAvatar: SurfaceArtAvatar,
        conversationIdList: ArrayList<String>,
        participantIdList: ArrayList<String>
    ): Flow<Result<SendPostInChatResponse>> =
        flow(sendSurfaceArtAvatarInChatFlow(conversationIdList, participantIdList, surfaceArtAvatar))
}
