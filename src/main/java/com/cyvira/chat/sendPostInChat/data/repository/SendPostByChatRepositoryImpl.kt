/*
 * Implements SendPostByChatRepository for sharing posts, communities and avatars into chats. Each
 * method returns a cold Flow or suspends, so no request goes out until the flow is collected or
 * the call runs. The Legacy methods forward one requestWithParams flow through emitAll, and each
 * fixes a method, host, path and serializer. The overriding methods hand their flow to
 * package-level helpers, passing either this repository or the FlowCollector.
 * fetchChatParticipants alone skips requestWithParams and runs the hand-built request on
 * Dispatchers.IO.
 */
package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.chat.sendPostInChat.data.model.CommunityDetailsResponse
import com.cyvira.chat.sendPostInChat.data.model.JoinSharedCommunityResponse
import com.cyvira.chat.sendPostInChat.data.model.PostDetailsResponse
import com.cyvira.chat.sendPostInChat.data.model.SendPostInChatResponse
import com.cyvira.chat.sendPostInChat.data.model.SendPostRecommendationsResponse
import com.cyvira.chat.selectparticipant.data.model.ChatSelectParticipantsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.chat.sendPostInChat.data.model.SharedPostDetails
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class SendPostByChatRepositoryImpl(
    val networkRequestHandler: NetworkRequestHandler
) : SendPostByChatRepository {
    /**
     * Posts userIds, groupIds, text and details as one SendPostInChatRequest body to the chat
     * host, passing an empty header map.
     */
    fun sendPostInChatLegacy(
        details: SharedPostDetails,
        userIds: ArrayList<String>,
        groupIds: ArrayList<String>,
        text: String
    ): Flow<Result<BaseResponse>> = flow {
        emitAll(
            networkRequestHandler.requestWithParams(
                method = HttpMethod.POST,
                host = "connect-api.chat.example",
                path = "api/v2/chat/post",
                headers = emptyMap(),
                body = SendPostInChatRequest(
                    userIds = userIds,
                    groupIds = groupIds,
                    messageText = text,
                    postDetails = details
                ),
                responseType = BaseResponse.serializer()
            )
        )
    }

    /**
     * communityId is placed straight into the path, so "c1" becomes api/v2/chat/group/c1. The
     * reply is read through BaseResponse wrapping the DTO serializer.
     */
    fun fetchSendCommunityDetailsLegacy(communityId: String): Flow<Result<SendCommunityDetailsCommunityDto?>> = flow {
        emitAll(
            networkRequestHandler.requestWithParams(
                method = HttpMethod.GET,
                host = "connect-api.chat.example",
                path = "api/v2/chat/group/$communityId",
                responseType = BaseResponse.serializer(SendCommunityDetailsCommunityDto.serializer())
            )
        )
    }


    /**
     * Reads from the feed path on the chat host, decoded as BaseResponse around
     * SendPostDetailsDto.
     */
    fun fetchSendPostDetailsLegacy(postId: String): Flow<Result<SendPostDetailsDto?>> = flow {
        emitAll(
            networkRequestHandler.requestWithParams(
                method = HttpMethod.GET,
                host = "connect-api.chat.example",
                path = "api/v1/feed/post/$postId",
                responseType = BaseResponse.serializer(SendPostDetailsDto.serializer())
            )
        )
    }

    fun fetchSendPostRecommendationsLegacy(pageNo: Int): Flow<Result<FetchSendPostRecommendationsResponse>> = flow {
        // The page size is fixed at 7 and sent with pageNo as query parameters to the
        // recommendations host, not the chat host.
        val pageSize = 7
        emitAll(
            networkRequestHandler.requestWithParams(
                method = HttpMethod.GET,
                host = "api.recommendations.example",
                path = "api/v1/glance/recommendations",
                queryParams = mapOf(
                    "pageNo" to pageNo,
                    "pageSize" to pageSize
                ),
                responseType = FetchSendPostRecommendationsResponse.serializer()
            )
        )
    }

    /**
     * A PUT whose only body field is groupId, which is filled from communityId.
     */
    fun joinCommunityLegacy(communityId: String): Flow<Result<BaseResponse?>> = flow {
        emitAll(
            networkRequestHandler.requestWithParams(
                method = HttpMethod.PUT,
                host = "connect-api.chat.example",
                path = "api/v2/chat/group/join",
                body = JoinCommunityRequest(
                    groupId = communityId
                ),
                responseType = BaseResponse.serializer()
            )
        )
    }

    fun sendCommunityInChatLegacy(
        communityDetails: SharedCommunityDetails,
        chatIds: ArrayList<String>,
        groupIds: ArrayList<String>
    ): Flow<Result<BaseResponse?>> = flow {
        emitAll(
            networkRequestHandler.requestWithParams(
                method = HttpMethod.POST,
                host = "connect-api.chat.example",
                path = "api/v2/chat/group",
                body = SendCommunityInChatRequest(
                    chatIds = chatIds,
                    groupIds = groupIds,
                    sharedGroupDetails = communityDetails
                ),
                responseType = BaseResponse.serializer()
            )
        )
    }
    /**
     * messageText is always the literal "Hi", and the groupId list fills the request's groupIds
     * field.
     */
    fun sendSurfaceArtAvatarInChatLegacy(
        avatar: SurfaceArtAvatar,
        userIds: ArrayList<String>,
        groupId: ArrayList<String>
    ): Flow<Result<BaseResponse?>> = flow {
        emitAll(
            networkRequestHandler.requestWithParams(
                method = HttpMethod.POST,
                host = "connect-api.chat.example",
                path = "api/v1/editor/message",
                body = SendSurfaceArtAvatarInChatRequest(
                    userIds = userIds,
                    groupIds = groupId,
                    messageText = "Hi",
                    avatar = avatar
                ),
                responseType = BaseResponse.serializer()
            )
        )
    }

    // The share-message endpoint set the screens use (the methods above are the post/group
    // endpoint set, kept callable under *Legacy names).
    /** One page (10) of the friends a new chat can be started with. */
    suspend fun fetchChatParticipants(pageNo: Int): Result<ChatSelectParticipantsResponse> =
        withContext(Dispatchers.IO) {
            // The name is fully qualified so the call reaches the package-level function rather
            // than this same-named member. Page values are passed as strings, so pageNo 3 becomes
            // "3".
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
        // The helper receives this repository, not the collector, and runs once for each
        // collection of the returned flow.
        sendPostInChatFlow(participantIds, conversationIds, type, details, this@SendPostByChatRepositoryImpl)
    }

    override fun fetchSendCommunityDetails(communityId: String): Flow<Result<CommunityDetailsResponse>> = flow {
        // communityId goes to the helper together with this repository, and nothing is fetched
        // until the flow is collected.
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
        // Here this is the FlowCollector of the flow block, not the repository, unlike the fetch
        // and send-post overrides.
        joinCommunityFlow(communityId, this)
    }

    /** Sends one community as a SHARE_COMMUNITY message to the chats and users given. */
    override fun sendCommunityInChat(
        communityDetails: SharedCommunityDetails,
        conversationIds: ArrayList<String>,
        participantIds: ArrayList<String>
    ): Flow<Result<SendPostInChatResponse>> = flow {
        // This also passes the FlowCollector first, and the helper takes participantIds before
        // conversationIds.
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
