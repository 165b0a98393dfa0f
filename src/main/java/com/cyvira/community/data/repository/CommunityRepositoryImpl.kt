/*
 * Implements the community repository over Ktor, keeping only networkRequestHandler as state. The
 * paged getters build an insertion-ordered query map with a fixed page size of ten and run a
 * request helper on Dispatchers.IO. The other calls wrap a helper in a cold flow that does nothing
 * until collected, and hand that helper this repository, its collector or both. savePost is
 * written out in full: requestSavePost builds and sends the POST itself, turning transport
 * failures, undecodable bodies and non-2xx codes into Result.Error, and savePost then checks the
 * body's status.
 */
package com.cyvira.community.data.repository

import android.net.TrafficStats
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.community.create.data.model.CreatePostResponse
import com.cyvira.community.create.data.model.FetchDefaultThreadFeature
import com.cyvira.community.create.data.model.FetchDefaultThreadResponse
import com.cyvira.community.data.model.comment.AddCommentResponse
import com.cyvira.community.data.model.comment.FetchCommentsResponse
import com.cyvira.community.data.model.comment.FetchRepliesResponse
import com.cyvira.common.data.compliance.FetchLocationResponse
import com.cyvira.community.presentation.ui.discussions.data.AddReplyToDiscussionResponse
import com.cyvira.community.presentation.ui.discussions.data.DiscussionReplyResponse
import com.cyvira.community.data.model.feed.CommunityResponse
import com.cyvira.community.data.model.feed.FetchPostsResponse
import com.cyvira.community.data.model.feed.FollowUserResponse
import com.cyvira.community.data.model.feed.GroupWithTopThreadsResponse
import com.cyvira.community.data.model.feed.SavePostRequestBody
import com.cyvira.community.data.model.feed.SavePostResponse
import com.cyvira.community.data.model.feed.SharePostResponse
import com.cyvira.community.data.model.feed.ThreadResponse
import com.cyvira.community.data.model.feed.UnfollowUserResponse
import com.cyvira.community.data.model.post.DeletePostResponse
import com.cyvira.community.data.model.post.PostDetailsResponse
import com.cyvira.community.data.model.reactions.ReactionProfilesResponse
import com.cyvira.community.data.model.reactions.ReactionResponse
import com.cyvira.community.data.model.reactions.ReactionsCountResponse
import com.cyvira.community.data.model.subscribeCommunity.JoinCommunityResponse
import com.cyvira.community.data.model.subscribeCommunity.LeaveCommunityResponse
import com.cyvira.community.data.model.user.AgeRestrictionResponse
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.network.splitPathSegments
import com.cyvira.network.utils.NetworkUtils
import com.cyvira.network.utils.ObjectSerializer
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments
import io.ktor.http.isSuccess
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.Charsets
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Community repository backed by [NetworkRequestHandler]. The paged getters return one page as a
 * [Result]; the other calls return cold flows that send their request when collected, emitting
 * Loading first and then one terminal Result (Success only when the body's status is NOSTRA_OK).
 */
class CommunityRepositoryImpl(
    internal val networkRequestHandler: NetworkRequestHandler
) : CommunityRepository {

    /**
     * Returns one page of a post's comments without a flow or a Loading state; the caller just
     * suspends until the single Result is ready.
     */
    override suspend fun getComments(
        postId: String,
        pageNumber: Int,
    ): Result<FetchCommentsResponse> {
        // LinkedHashMap keeps insertion order, so post_id, page_no and page_size reach the helper
        // in that order.
        val queryParams = LinkedHashMap<String, String>()
        queryParams["post_id"] = postId
        queryParams["page_no"] = pageNumber.toString()
        // The page size is fixed here and cannot be chosen by the caller.
        queryParams["page_size"] = "10"
        val headers = emptyMap<String, String>()
        // withContext suspends the caller while the helper runs on the IO dispatcher, then hands
        // back the helper's Result unchanged.
        return withContext(Dispatchers.IO) {
            getCommentsRequest(headers, queryParams, networkRequestHandler)
        }
    }

    /**
     * Same query shape as getComments but keyed by comment_id, with the map typed String to Any?
     * for the helper it calls.
     */
    override suspend fun getReplies(
        commentId: String,
        pageNumber: Int,
    ): Result<FetchRepliesResponse> {
        val queryParams = LinkedHashMap<String, Any?>()
        queryParams["comment_id"] = commentId
        queryParams["page_no"] = pageNumber.toString()
        queryParams["page_size"] = "10"
        val headers = emptyMap<String, String>()
        return withContext(Dispatchers.IO) {
            getRepliesRequest(headers, queryParams, networkRequestHandler)
        }
    }

    /**
     * reaction_type is added only when a reaction is given, so a null reaction sends just post_id
     * and the paging values; when present it comes first in the ordered map.
     */
    override suspend fun getReactedUserProfiles(
        reaction: Reaction?,
        postId: String,
        pageNumber: Int
    ): Result<ReactionProfilesResponse> {
        val queryParams = LinkedHashMap<String, String>()
        if (reaction != null) {
            queryParams["reaction_type"] = reaction.name
        }
        queryParams["post_id"] = postId
        queryParams["page_no"] = pageNumber.toString()
        queryParams["page_size"] = "10"
        val headers = emptyMap<String, String>()
        return withContext(Dispatchers.IO) {
            ReactedUserProfilesRequest(headers, queryParams, networkRequestHandler).invoke()
        }
    }

    /**
     * Pages the posts of one thread within a group; group_id and thread_id are both sent, in that
     * order, ahead of the paging values.
     */
    override suspend fun getFeedFromThreadId(
        groupId: String,
        threadId: String,
        pageNumber: Int,
    ): Result<FetchPostsResponse> {
        val queryParams = LinkedHashMap<String, String>()
        queryParams["group_id"] = groupId
        queryParams["thread_id"] = threadId
        queryParams["page_no"] = pageNumber.toString()
        queryParams["page_size"] = "10"
        val headers = emptyMap<String, String>()
        return withContext(Dispatchers.IO) {
            // Here the request helper is called on networkRequestHandler itself rather than being
            // passed it as an argument.
            networkRequestHandler.feedFromThreadIdRequest(headers, queryParams)
        }
    }

    /**
     * Unlike the paged getters, the flow-based calls below run in whatever context collects the
     * flow; the chains they start move the network call to Dispatchers.IO where they need to.
     */
    override suspend fun fetchPosts(
        communityId: String,
        pageNumber: Int,
        isLiveEnabled: Boolean?,
    ): Flow<Result<FetchPostsResponse>> = flow {
        // The helper runs inside the flow builder, so it can emit into this collector;
        // this@CommunityRepositoryImpl is qualified because a bare this would be the
        // FlowCollector.
        collectPosts(communityId, pageNumber, isLiveEnabled, this@CommunityRepositoryImpl)
    }

    override suspend fun unFollowUser(userId: String): Flow<Result<UnfollowUserResponse>> = flow {
        // The helper gets a lambda that forwards each Result to this flow's emit, so it never
        // holds the collector itself.
        unfollowUserFlow(userId) { emit(it) }
    }

    override suspend fun followUser(userId: String): Flow<Result<FollowUserResponse>> = flow {
        // Here the bare this is the FlowCollector, which the helper receives so it can emit
        // directly; it is not given the repository.
        followUserFlow(this, userId)
    }

    override suspend fun updateUserAge(
        age: Int,
        isDataPolicyAccepted: Boolean?,
        region: String,
    ): Flow<Result<AgeRestrictionResponse>> = flow {
        collectUpdateUserAge(age, this@CommunityRepositoryImpl, isDataPolicyAccepted, region)
    }

    override suspend fun checkAgeRestriction(): Flow<Result<AgeRestrictionResponse>> = flow {
        collectAgeRestriction(this@CommunityRepositoryImpl)
    }

    /**
     * Not wrapped in flow {}: the qualified name selects the package-level function rather than
     * this member, and its flow is returned as is, with this passing the repository.
     */
    override suspend fun fetchUserRegionInfo(): Flow<Result<FetchLocationResponse>> =
        com.cyvira.community.data.repository.fetchUserRegionInfo(this)

    override suspend fun addComment(
        postId: String,
        comment: String?,
        sticker: String?,
    ): Flow<Result<AddCommentResponse>> = flow {
        emitAddComment(postId, comment, sticker, this@CommunityRepositoryImpl)
    }

    override suspend fun addReply(
        commentId: String,
        reply: String?,
        sticker: String?,
    ): Flow<Result<AddCommentResponse>> = flow {
        // The helper object is built anew on each collection and then invoked with the collector,
        // so no state carries over between collections.
        AddReplyFlow(commentId, reply, sticker, this@CommunityRepositoryImpl).invoke(this)
    }

    override suspend fun addReaction(
        reaction: Reaction?,
        postId: String?,
        commentId: String?,
        replyId: String?,
    ): Flow<Result<ReactionResponse>> = flow {
        AddReactionCollector(reaction, postId, commentId, replyId, this@CommunityRepositoryImpl).invoke(this)
    }

    override suspend fun getReactionsCount(postId: String): Flow<Result<ReactionsCountResponse>> = flow {
        collectReactionsCount(postId, this@CommunityRepositoryImpl)
    }

    override suspend fun getPostDetails(postId: String): Flow<Result<PostDetailsResponse>> = flow {
        emitPostDetails(this@CommunityRepositoryImpl, postId)
    }

    override suspend fun getCommentsForPostDetails(
        page: Int,
        postId: String,
        selectedCommentId: String?,
    ): Flow<Result<FetchCommentsResponse>> = flow {
        // selectedCommentId may be null; it is passed to the helper together with the page and
        // postId.
        CommentsForPostDetailsFlow(page, this@CommunityRepositoryImpl, postId, selectedCommentId).collect(this)
    }

    override suspend fun getRepliesForPostDetails(
        page: Int,
        commentId: String,
        selectedReplyId: String?,
    ): Flow<Result<FetchRepliesResponse>> = flow {
        RepliesFetchFlow(page, this@CommunityRepositoryImpl, commentId, selectedReplyId).collect(this)
    }

    /**
     * Returns the helper's flow directly, so when it runs and on which dispatcher are up to that
     * helper.
     */
    override suspend fun fetchDiscussionPostReplies(
        page: Int,
        postId: String,
    ): Flow<Result<DiscussionReplyResponse>> = discussionPostRepliesFlow(page, postId)

    override suspend fun addReplyToDiscussion(
        postId: String,
        parentReplyId: String?,
        reply: String,
    ): Flow<Result<AddReplyToDiscussionResponse>> = flow {
        AddReplyToDiscussionFlow(postId, parentReplyId, reply, this@CommunityRepositoryImpl).invoke(this)
    }

    override suspend fun createSurfaceArtPost(
        groupId: String,
        threadId: String,
        text: String,
        aiAvatars: List<SurfaceArtAvatar>,
    ): Flow<Result<CreatePostResponse>> = flow {
        collectSurfaceArtPost(groupId, threadId, text, aiAvatars, this@CommunityRepositoryImpl)
    }

    override suspend fun deletePost(postId: String): Flow<Result<DeletePostResponse>> = flow {
        DeletePostFlow(this@CommunityRepositoryImpl, postId).collect(this)
    }

    override suspend fun sharePost(postId: String): Flow<Result<SharePostResponse>> = flow {
        SharePostFlowBlock(this@CommunityRepositoryImpl, postId).invoke(this)
    }

    override suspend fun fetchCommunities(
        pageNo: Int,
        communityId: String?,
    ): Flow<Result<CommunityResponse>> = flow {
        FetchCommunitiesCollector(this@CommunityRepositoryImpl, pageNo, communityId).invoke(this)
    }

    override suspend fun joinCommunity(communityId: String): Flow<Result<JoinCommunityResponse>> = flow {
        collectJoinCommunity(this@CommunityRepositoryImpl, communityId)
    }

    override suspend fun leaveCommunity(communityId: String): Flow<Result<LeaveCommunityResponse>> = flow {
        LeaveCommunityFlow(communityId, this@CommunityRepositoryImpl).invoke(this)
    }

    override suspend fun fetchDefaultThread(
        communityId: String?,
        groupId: String?,
        threadId: String?,
        feature: FetchDefaultThreadFeature,
    ): Flow<Result<FetchDefaultThreadResponse>> = flow {
        // Like followUser, this helper gets the collector but not the repository.
        fetchDefaultThreadFlow(this, communityId, groupId, threadId, feature)
    }

    override suspend fun fetchGroupsWithTopThreads(
        pageNo: Int,
        communityId: String?,
        groupId: String?,
        threadId: String?,
    ): Flow<Result<GroupWithTopThreadsResponse>> = flow {
        fetchGroupsWithTopThreadsFlow(this@CommunityRepositoryImpl, pageNo, communityId, groupId, threadId)
    }

    /**
     * Also returns the helper's flow directly instead of building one here.
     */
    override suspend fun fetchThreads(
        page: Int,
        groupId: String,
        threadId: String?,
    ): Flow<Result<ThreadResponse>> = fetchThreadsFlow(page, groupId, threadId)

    override suspend fun savePost(postId: String): Flow<Result<SavePostResponse>> = flow {
        // Loading goes out before any work, so a collector sees it even if building the body or
        // sending the request then fails.
        emit(Result.Loading)

        try {
            val body = SavePostRequestBody(postId = postId)

            // Only the request runs on the IO dispatcher; emit happens after withContext returns,
            // back in the collector's context, which flow requires of every emission.
            val result = withContext(Dispatchers.IO) {
                requestSavePost(
                    networkRequestHandler = networkRequestHandler,
                    headers = emptyMap(),
                    parameters = emptyMap(),
                    requestData = body
                )
            }.let { saveResult ->
                when (saveResult) {
                    is Result.Success -> {
                        // Check inner status
                        if (saveResult.data.status == NostraApiStatus.NOSTRA_OK) {
                            // Success at both HTTP and business level
                            saveResult

                        } else {
                            // Business logic error even though the request succeeded
                            Result.Error(
                                ErrorResponse(
                                    Failure.ServerError,
                                    saveResult.data.error?.message,
                                    null
                                ),
                                null
                            )
                        }
                    }

                    else -> saveResult // propagate HTTP errors unchanged
                }
            }

            // For example, an HTTP 200 whose body status differs from NOSTRA_OK becomes a
            // ServerError carrying the body's error message, or null if it has none.
            emit(result)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled collector stops instead of receiving an
            // error; CancellationException is an Exception, so the catch below would otherwise
            // take it.
            throw e
        } catch (e: Exception) {
            // Any other exception reaching here is reported as a ParsingError with the original
            // exception attached.
            emit(
                Result.Error(
                    ErrorResponse(Failure.ParsingError, e.message, e), null
                )
            )
        }
    }




    /**
     * Sends the save POST with the given body, extra headers and query parameters. It returns
     * Success with the decoded body and response headers, or Error for transport, decoding and
     * non-2xx failures. It does not look at the body's status field; savePost does that.
     */
    internal suspend fun requestSavePost(
        networkRequestHandler: NetworkRequestHandler,
        headers: Map<String, String>,
        parameters: Map<String, String>,
        requestData: SavePostRequestBody?

    ): Result<SavePostResponse> {
        val method = HttpMethod.POST
        val finalHost = "connect-api.community.example"
        val finalPath = "api/v2/post/save"
        val pathSegments: List<String> = splitPathSegments(finalPath)
        // Traffic on this thread is tagged for TrafficStats while the request runs; every exit
        // from the try below clears the tag first, including the rethrow of non-Exception
        // throwables.
        TrafficStats.setThreadStatsTag(12345)
        val response: HttpResponse

        try {

            response = networkRequestHandler.httpClientManager.getHttpClient().request {
                this.method = method.toKtorHttpMethod()
                url {

                    // Only protocol, host and path are set on the URL; query parameters are added
                    // below through parameter().
                    protocol  = URLProtocol.HTTPS
                    host = finalHost
                    appendPathSegments(*pathSegments.toTypedArray())
                }
                headers {
                    // Content-Type is appended before the caller's headers, and append adds a
                    // value rather than replacing one, so a caller-supplied Content-Type becomes a
                    // second value.
                    append(HttpHeaders.ContentType, "application/json")
                    headers.forEach { (key, value) -> append(key, value) }
                }
                // requestData must be non-null; a null throws inside the try and is mapped by the
                // Exception branch through handleException.
                setBody<Any>(requestData!!)
                parameters.forEach { (key, value) -> parameter(key, value) }
            }
        } catch (e: NoTransformationFoundException) {
            TrafficStats.clearThreadStatsTag()
            return Result.Error(
                ErrorResponse(
                    Failure.ParsingError,
                    "Something went wrong!",
                    e
                ), null
            )
        } catch (e: Exception) {
            TrafficStats.clearThreadStatsTag()
            // All other exceptions are turned into a Result by the shared handler, using method,
            // host and path.
            return NetworkRequestHandler.handleException(method, finalHost, finalPath, e)
        } catch (e: Throwable) {
            TrafficStats.clearThreadStatsTag()
            // Throwables that are not Exceptions, such as Errors, propagate after the tag is
            // cleared.
            throw e
        }

        // Reached only with a response in hand; the tag is cleared before the body is read.
        TrafficStats.clearThreadStatsTag()
        val responseHttpCode = response.status.value

        // isSuccess covers 2xx codes only, so a 3xx falls through to the status mapping at the end
        // along with 4xx and 5xx.
        if (response.status.isSuccess()) {
            val responseBody: SavePostResponse?
            try {
                // The body is read as UTF-8 text and decoded into SavePostResponse with the shared
                // ObjectSerializer.json; any read or decode failure is logged and becomes a
                // ParsingError.
                val bodyString = response.bodyAsText(Charsets.UTF_8)

                responseBody = bodyString?.let {
                    ObjectSerializer.json.decodeFromString(
                        SavePostResponse.serializer(),
                        it
                    )
                }
            } catch (ex: Exception) {

                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.value} " + "$finalHost+$finalPath " + ": Error=Unable to parse response body, Exception(" + ex.message + ")"
                )
                return Result.Error(
                    error = ErrorResponse(
                        Failure.ParsingError, "Something went wrong!",
                        Exception("Error parsing response body")
                    ),
                    data = null
                )
            }

            // associate keeps only the first value of each header, so a response with two
            // Set-Cookie values passes on just the first.
            val headersMap =
                response.headers.entries().associate { it.key to it.value.first() }

            return if (responseBody != null) {
                Result.Success(responseBody, headersMap)
            } else {
                SentryLogcatAdapter.e(
                    "NetworkRequestHandler",
                    "${method.value} " + "$finalHost+$finalPath" + " :  Error=Unable to parse response body"
                )
                Result.Error(
                    error = ErrorResponse(
                        Failure.ParsingError, "Something went wrong!",
                        Exception("Error parsing response body")
                    ),
                    data = null
                )
            }
        }

        return when (response.status) {
            // A 401 first clears the session through NetworkUtils, then lets the handler build the
            // Result from the response.
            HttpStatusCode.Unauthorized -> {
                NetworkUtils.clearSession()
                networkRequestHandler.handleUnauthorizedError(
                    method,
                    finalHost,
                    finalPath,
                    response
                )
            }

            else -> {
                // Every other non-2xx status, for example 403 or 500, goes to handleServerError;
                // only 401 clears the session.
                networkRequestHandler.handleServerError(method, finalHost, finalPath, response)
            }
        }
    }
}
