/*
 * Implements the profile repository over one NetworkRequestHandler, the only state the class
 * holds. Methods take two shapes. Some are flow { } builders, which are cold and send nothing
 * until collected. Others are suspend functions that switch to Dispatchers.IO and return a single
 * Result. Many flow methods just pass their collector or this repository to helper functions.
 * Where the checks are shown here, a parsed reply whose status is not NOSTRA_OK becomes a
 * ServerError carrying the server's message, and a thrown exception becomes a ParsingError.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.Uri
import com.cyvira.common.data.userprofilev2.EditProfileResponse
import com.cyvira.common.data.userprofilev2.UpdateProfilePictureResponse
import com.cyvira.community.data.model.feed.FetchPostsResponse
import com.cyvira.community.data.model.feed.FollowUserRequest
import com.cyvira.community.data.model.post.DeletePostResponse
import com.cyvira.community.data.model.reactions.ReactionResponse
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.editprofile.data.EditProfileUserData
import com.cyvira.userprofilev2.followersfollowing.data.FetchFollowersResponse
import com.cyvira.userprofilev2.followersfollowing.data.FetchFollowingResponse
import com.cyvira.userprofilev2.profile_ai_looks.data.FetchMyAiLooksResponse
import com.cyvira.userprofilev2.profileactivity.data.ProfileActivityResponse
import com.cyvira.userprofilev2.profileinfo.data.FollowUserResponse
import com.cyvira.userprofilev2.profileinfo.data.ProfileInfoResponse
import com.cyvira.userprofilev2.quickplayassets.data.QuickPlayAssetsResponse
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGamesResponse
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayListingGamesResponse
import com.cyvira.userprofilev2.quickplayvideos.data.QuickPlayAssetAndVideoRequest
import com.cyvira.userprofilev2.quickplayvideos.data.QuickPlayVideoRequest
import com.cyvira.userprofilev2.quickplayvideos.data.QuickPlayVideosResponse
import com.cyvira.userprofilev2.settings.data.model.BlockedUserProfileResponse
import com.cyvira.userprofilev2.settings.data.model.FetchDataPracticesResponse
import com.cyvira.userprofilev2.settings.data.model.FetchDeleteAccountResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * networkRequestHandler is a public val, so the helpers handed this@ProfileRepositoryImpl below
 * can reach it through the repository.
 */
class ProfileRepositoryImpl(val networkRequestHandler: NetworkRequestHandler) : ProfileRepository {

    /**
     * The labelled this@ProfileRepositoryImpl is required, because a bare this inside flow { } is
     * the FlowCollector, as in getBlockedUsers.
     */
    override fun fetchProfileInfo(): Flow<Result<ProfileInfoResponse>> = flow {
        collectProfileInfo(this@ProfileRepositoryImpl)
    }

    override fun fetchPublicProfileDetails(userId: String): Flow<Result<ProfileInfoResponse>> = flow {
        emitPublicProfileDetails(networkRequestHandler, userId)
    }

    override fun followUser(userId: String): Flow<Result<FollowUserResponse>> = flow {
        // Loading is sent first so collectors can show progress while the request is in flight.
        emit(Result.Loading)
        val request = FollowUserRequest(userId)
        // Only the request moves to Dispatchers.IO; emitting stays in the collector's context,
        // which flow { } requires.
        val finalResult = withContext(Dispatchers.IO) {
            followUserRequest(networkRequestHandler, request)
        }
        // Any result other than Success, errors included, is passed through unchanged.
        emit(
            when (finalResult) {
                is Result.Success -> {
                    val response = finalResult.data
                    // A Success can still report failure: a status other than NOSTRA_OK becomes
                    // Result.Error(ServerError, error.msg), with a null message when error is
                    // absent.
                    if (response.status == NostraApiStatus.NOSTRA_OK) {
                        finalResult
                    } else {
                        Result.Error(ErrorResponse(Failure.ServerError, response.error?.msg, null), null)
                    }
                }

                else -> finalResult
            }
        )
    }

    /**
     * Declared suspend, yet it only builds a cold flow, so calling it sends nothing; unlike
     * followUser, the request runs in the collector's context rather than on Dispatchers.IO.
     */
    override suspend fun findConversationDetails(body: FindConversationDetailsRequest): Flow<Result<FindConversationDetailsResponse>> = flow {
        emit(Result.Loading)
        try {
            val result = networkRequestHandler.request<FindConversationDetailsResponse>(
                method = HttpMethod.POST,
                host = "connect-api.example",
                path = "api/v2/chat/find-conversation",
                body = body
            )

            when (result) {
                is Result.Success -> {
                    // Only NOSTRA_OK lets the Success through; any other status is rewritten as a
                    // ServerError with the server's message, and each branch emits once and ends
                    // the flow.
                    if (result.data.status == NostraApiStatus.NOSTRA_OK) {
                        emit(result)
                        return@flow
                    } else {
                        emit(
                            Result.Error(
                                ErrorResponse(
                                    failure = Failure.ServerError,
                                    message = result.data.error?.msg,
                                    exception = null
                                ),
                                null
                            )
                        )
                        return@flow
                    }
                }

                else -> emit(result)
            }
        } catch (t: Exception) {
            // Any Exception raised in the try is reported as a ParsingError with the exception
            // attached, whatever its real cause.
            emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = t.message,
                        exception = t
                    ),
                    null
                )
            )
        }
    }

    override fun fetchMyAiLooks(page: Int): Flow<Result<FetchMyAiLooksResponse>> = flow {
        // Loading precedes the request; like findConversationDetails, this flow calls the handler
        // in the collector's context.
        emit(Result.Loading)

        // LinkedHashMap keeps insertion order, so page_no is put before page_size.
        val queryParams = LinkedHashMap<String, String>()
        queryParams["page_no"] = page.toString()
        // Page size is fixed at 12, so page 3 sends page_no=3 and page_size=12.
        queryParams["page_size"] = "12"

        try {
            // Declared var so that a Success with a failed status can be swapped for an Error
            // before the single emit.
            var result = networkRequestHandler.request<FetchMyAiLooksResponse>(
                method = HttpMethod.GET,
                host = "connect-api.example",
                path = "/v1/avatar/list",
                headers = emptyMap(),
                queryParams = queryParams
            )

            // A parsed response whose status is not OK is reported as a server error
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(
                    ErrorResponse(Failure.ServerError, result.data.error?.msg, null),
                    null
                )
            }

            // Exactly one result is emitted: a Success here always has NOSTRA_OK status, and other
            // results pass through unchanged.
            emit(result)
        } catch (e: Exception) {
            // An exception thrown by the request is emitted as a ParsingError carrying that
            // exception.
            emit(
                Result.Error(
                    ErrorResponse(Failure.ParsingError, e.message, e),
                    null
                )
            )
        }
    }

    override fun addReaction(
        reaction: Reaction?,
        postId: String?,
        reactionType: String?,
        position: String?
    ): Flow<Result<ReactionResponse>> = flow {
        // All four nullable arguments go to the helper as given; no null check happens here.
        addReactionFlow(reaction, postId, reactionType, position, this@ProfileRepositoryImpl)
    }

    override fun deletePost(postId: String): Flow<Result<DeletePostResponse>> = flow {
        deletePostFlow(this@ProfileRepositoryImpl, postId)
    }

    override fun getQuickPlayGames(): Flow<Result<QuickPlayGamesResponse>> = flow {
        // The helper object is built around this repository and then invoked with this flow's
        // collector.
        GetQuickPlayGamesFlow(this@ProfileRepositoryImpl).invoke(this)
    }

    override suspend fun getQuickPlayVideos(userId: String, page: Int): Result<QuickPlayVideosResponse> =
        withContext(Dispatchers.IO) {
            // postType is fixed to VIDEO, and page and userId become pageNo and creatorId; headers
            // and query parameters are empty.
            requestQuickPlayVideos(
                path = QUICK_PLAY_VIDEOS_PATH,
                headers = emptyMap(),
                queryParams = emptyMap(),
                requestBody = QuickPlayVideoRequest(pageNo = page, creatorId = userId, postType = "VIDEO"),
                networkRequestHandler = networkRequestHandler
            )
        }

    override suspend fun getQuickPlayAssets(userId: String, page: Int): Result<QuickPlayAssetsResponse> =
        withContext(Dispatchers.IO) {
            // Follows the same pattern as getQuickPlayVideos, but the body carries only pageNo and
            // creatorId, with no postType.
            quickPlayAssetsRequest(
                endpoint = QUICK_PLAY_ASSETS_PATH,
                headers = emptyMap(),
                queryParams = emptyMap(),
                requestBody = QuickPlayAssetAndVideoRequest(pageNo = page, creatorId = userId),
                requestHandler = networkRequestHandler
            )
        }

    override suspend fun getContinuePlayingPosts(page: Int): Result<QuickPlayListingGamesResponse> =
        withContext(Dispatchers.IO) {
            // A new request object is built on each call and invoked once; its body comes from
            // pageBody.
            QuickPlayContinuePlayingGamesRequest(
                handler = networkRequestHandler,
                body = pageBody(page),
                headers = emptyMap(),
                params = emptyMap()
            ).invoke()
        }

    override suspend fun getSavedQuickPlayPosts(page: Int): Result<QuickPlayListingGamesResponse> =
        withContext(Dispatchers.IO) {
            // Called on the handler itself, with the same page body as its neighbours and no query
            // map.
            networkRequestHandler.quickPlayFavouriteGamesRequest(
                body = pageBody(page),
                headers = emptyMap()
            )
        }

    override suspend fun getLikedPosts(page: Int): Result<QuickPlayListingGamesResponse> =
        withContext(Dispatchers.IO) {
            requestQuickPlayLikedGames(
                httpClient = networkRequestHandler,
                body = pageBody(page),
                headers = emptyMap(),
                queryParameters = emptyMap()
            )
        }

    override fun getBlockedUsers(pageNo: Int): Flow<Result<BlockedUserProfileResponse>> = flow {
        // Here this is the FlowCollector, not the repository, and no handler is passed along.
        emitBlockedUsers(this, pageNo)
    }

    override fun fetchDataPractices(): Flow<Result<FetchDataPracticesResponse>> = flow {
        fetchDataPracticesFlow(this@ProfileRepositoryImpl)
    }

    /**
     * Not a flow { } builder: the helper is created and invoked when this suspend function runs,
     * and its Flow is returned as is; both nullable flags go through unchanged.
     */
    override suspend fun setDataPractices(
        personalInfoUsage: Boolean?,
        personalInfoSale: Boolean?
    ): Flow<Result<FetchDataPracticesResponse>> =
        SetDataPracticesFlow(personalInfoUsage, personalInfoSale, this).invoke()

    override fun deleteAccount(): Flow<Result<FetchDeleteAccountResponse>> = flow {
        deleteAccountFlow(this@ProfileRepositoryImpl)
    }

    override fun editProfile(editProfileUserData: EditProfileUserData): Flow<Result<EditProfileResponse>> = flow {
        editProfileFlow(editProfileUserData, this@ProfileRepositoryImpl)
    }

    override fun updateProfilePicture(imageUri: Uri): Flow<Result<UpdateProfilePictureResponse>> = flow {
        // this is the FlowCollector, and the Uri is handed over untouched.
        emitProfilePictureUpdate(imageUri, this)
    }

    override suspend fun fetchActivities(pageNo: Int): Result<ProfileActivityResponse> =
        withContext(Dispatchers.IO) {
            // The page number goes as a String under the key page, not page_no, so pageNo 2 gives
            // page=2.
            FetchActivitiesRequest.fetchActivities(
                headers = emptyMap(),
                queryParams = linkedMapOf("page" to pageNo.toString()),
                handler = networkRequestHandler
            )
        }

    override suspend fun fetchPublicProfileActivities(userId: String, pageNo: Int): Result<ProfileActivityResponse> =
        withContext(Dispatchers.IO) {
            // Adds userId to the query after page; linkedMapOf keeps that order.
            FetchPublicProfileActivitiesRequest(
                headers = emptyMap(),
                queryParams = linkedMapOf("page" to pageNo.toString(), "userId" to userId),
                handler = networkRequestHandler
            ).execute()
        }

    override suspend fun fetchFollowers(userId: String?, page: Int): Result<FetchFollowersResponse> =
        withContext(Dispatchers.IO) {
            // The map mixes a nullable String and an Int, so its values are Any?, and a null
            // userId is kept as a null entry rather than dropped.
            fetchFollowers(
                headers = emptyMap(),
                queryParams = linkedMapOf("userId" to userId, "page" to page),
                networkRequestHandler = networkRequestHandler
            )
        }

    override suspend fun fetchFollowing(userId: String?, page: Int): Result<FetchFollowingResponse> =
        withContext(Dispatchers.IO) {
            fetchFollowing(
                headers = emptyMap(),
                queryParams = linkedMapOf("userId" to userId, "page" to page),
                networkRequestHandler = networkRequestHandler
            )
        }

    override suspend fun fetchProfilePosts(userId: String?, page: Int): Result<FetchPostsResponse> =
        withContext(Dispatchers.IO) {
            val queryParams = linkedMapOf("page_no" to page.toString(), "page_size" to "10")
            // user_id is added only for a non-empty userId, so null or empty sends just page_no
            // and page_size; isNullOrEmpty also smart-casts userId to String.
            if (!userId.isNullOrEmpty()) queryParams["user_id"] = userId
            FetchProfilePostsRequest(
                path = PROFILE_POSTS_PATH,
                headers = emptyMap(),
                queryParams = queryParams,
                handler = networkRequestHandler
            ).execute()
        }

    /**
     * Builds the page body shared by the three listing calls, keeping numbers as Int, so page 4
     * gives {page_no=4, page_size=10}.
     */
    private fun pageBody(page: Int): LinkedHashMap<String, Any?> =
        linkedMapOf("page_no" to page, "page_size" to 10)

    /**
     * Holds the relative paths used by the requests above; the companion is private, so only this
     * class sees them.
     */
    private companion object {
        const val QUICK_PLAY_VIDEOS_PATH = "api/v2/quick-play/getUserPosts"
        const val QUICK_PLAY_ASSETS_PATH = "api/v2/quick-play/getUserCharacters"
        const val PROFILE_POSTS_PATH = "api/v2/posts/user"
    }
}
