package com.cyvira.chat.sendPostInChat.data.repository

import com.cyvira.chat.sendPostInChat.data.model.SharedCommunityDetails
import com.cyvira.chat.sendPostInChat.data.model.SharedPostDetails
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Repository whose calls each wrap one NetworkRequestHandler request in a cold flow, so nothing is
 * sent until the flow is collected, and a new request is sent on every collection.
 */
class SendPostByChatRepositoryImpl(
    private val networkRequestHandler: NetworkRequestHandler
) : SendPostByChatRepository {
    /**
     * Sends one post to both direct users and groups in a single POST; the headers argument is
     * passed empty here, unlike the other calls.
     */
    override fun sendPostInChat(
        details: SharedPostDetails,
        userIds: ArrayList<String>,
        groupIds: ArrayList<String>,
        text: String
    ): Flow<Result<BaseResponse>> = flow {
        // emitAll forwards every Result the handler emits, so collectors see exactly the handler's
        // sequence.
        emitAll(
            networkRequestHandler.requestWithParams(
                method = HttpMethod.POST,
                host = "connect-api.chat.example",
                path = "api/v2/chat/post",
                headers = emptyMap(),
                requestBody = SendPostInChatRequest(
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
     * communityId goes straight into the path, so an id containing a slash would change the path.
     */
    override fun fetchSendCommunityDetails(communityId: String): Flow<Result<SendCommunityDetailsCommunityDto?>> = flow {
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
     * Uses the v1 feed path, unlike the v2 chat paths used elsewhere in this class.
     */
    override fun fetchSendPostDetails(postId: String): Flow<Result<SendPostDetailsDto?>> = flow {
        emitAll(
            networkRequestHandler.requestWithParams(
                method = HttpMethod.GET,
                host = "connect-api.chat.example",
                path = "api/v1/feed/post/$postId",
                responseType = BaseResponse.serializer(SendPostDetailsDto.serializer())
            )
        )
    }

    /**
     * Recommendations come from a separate host. Each page is fixed at 7 items, so page n covers
     * items 7n to 7n+6 if pageNo starts at zero.
     */
    override fun fetchSendPostRecommendations(pageNo: Int): Flow<Result<FetchSendPostRecommendationsResponse>> = flow {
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
     * Joining is a PUT with the group id in the body instead of the path.
     */
    override fun joinCommunity(communityId: String): Flow<Result<BaseResponse?>> = flow {
        emitAll(
            networkRequestHandler.requestWithParams(
                method = HttpMethod.PUT,
                host = "connect-api.chat.example",
                path = "api/v2/chat/group/join",
                requestBody = JoinCommunityRequest(
                    groupId = communityId
                ),
                responseType = BaseResponse.serializer()
            )
        )
    }

    /**
     * The body field is named chatIds here where the post variant uses userIds.
     */
    override fun sendCommunityInChat(
        communityDetails: SharedCommunityDetails,
        chatIds: ArrayList<String>,
        groupIds: ArrayList<String>
    ): Flow<Result<BaseResponse?>> = flow {
        emitAll(
            networkRequestHandler.requestWithParams(
                method = HttpMethod.POST,
                host = "connect-api.chat.example",
                path = "api/v2/chat/group",
                requestBody = SendCommunityInChatRequest(
                    chatIds = chatIds,
                    groupIds = groupIds,
                    sharedGroupDetails = communityDetails
                ),
                responseType = BaseResponse.serializer()
            )
        )
    }
    /**
     * The message text is always "Hi"; callers cannot supply their own. The groupId parameter is a
     * list and fills groupIds.
     */
    override fun sendSurfaceArtAvatarInChat(
        avatar: SurfaceArtAvatar,
        userIds: ArrayList<String>,
        groupId: ArrayList<String>
    ): Flow<Result<BaseResponse?>> = flow {
        emitAll(
            networkRequestHandler.requestWithParams(
                method = HttpMethod.POST,
                host = "connect-api.chat.example",
                path = "api/v1/editor/message",
                requestBody = SendSurfaceArtAvatarInChatRequest(
                    userIds = userIds,
                    groupIds = groupId,
                    messageText = "Hi",
                    avatar = avatar
                ),
                responseType = BaseResponse.serializer()
            )
        )
    }
}
