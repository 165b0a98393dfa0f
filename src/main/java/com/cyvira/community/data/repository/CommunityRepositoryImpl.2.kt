package com.cyvira.community.data.repository

import com.cyvira.community.create.data.model.FetchDefaultThreadFeature
import com.cyvira.community.data.model.comment.AddCommentRequest
import com.cyvira.community.data.model.comment.AddCommentResponse
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.NetworkRequestHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Community repository backed by [NetworkRequestHandler].
 */
class CommunityRepositoryImpl(
    private val networkRequestHandler: NetworkRequestHandler
) : CommunityRepository {

    /**
     * Fetches one page of comments for a post. Pages are fixed at 10 items, so a caller paging
     * through results only advances pageNumber.
     */
    override suspend fun getComments(
        postId: String,
        pageNumber: Int,
    ): Result<GetCommentsResponse> {
        // A LinkedHashMap keeps insertion order, so parameters go out as post_id, page_no,
        // page_size.
        val queryParams = LinkedHashMap<String, String>()
        queryParams["post_id"] = postId
        queryParams["page_no"] = pageNumber.toString()
        queryParams["page_size"] = "10"
        val headers = emptyMap<String, String>()
        // The request runs on the IO dispatcher, so callers may invoke this from the main thread.
        return withContext(Dispatchers.IO) {
            getCommentsRequestCall(headers, queryParams, networkRequestHandler)
        }
    }

    /**
     * Fetches one page of replies for a comment, using the same fixed page size of 10.
     */
    override suspend fun getReplies(
        commentId: String,
        pageNumber: Int,
    ): Result<GetRepliesResponse> {
        val queryParams = LinkedHashMap<String, String>()
        queryParams["comment_id"] = commentId
        queryParams["page_no"] = pageNumber.toString()
        queryParams["page_size"] = "10"
        val headers = emptyMap<String, String>()
        return withContext(Dispatchers.IO) {
            getRepliesRequestCall(headers, queryParams, networkRequestHandler)
        }
    }

    /**
     * Lists the users who reacted to a post. A null reaction sends no reaction_type filter, so
     * profiles for every reaction type come back.
     */
    override suspend fun getReactedUserProfiles(
        reaction: Reaction?,
        postId: String,
        pageNumber: Int
    ): Result<GetReactedUserProfilesResponse> {
        val queryParams = LinkedHashMap<String, String>()
        if (reaction != null) {
            // The enum constant's name is sent as is, so renaming a Reaction constant changes the
            // value the server receives.
            queryParams["reaction_type"] = reaction.name
        }
        queryParams["post_id"] = postId
        queryParams["page_no"] = pageNumber.toString()
        queryParams["page_size"] = "10"
        val headers = emptyMap<String, String>()
        return withContext(Dispatchers.IO) {
            getReactedUserProfilesRequestCall(headers, queryParams, networkRequestHandler)
        }
    }

    /**
     * Fetches one page of posts in a thread. Both the group and the thread id go in the query.
     */
    override suspend fun getFeedFromThreadId(
        groupId: String,
        threadId: String,
        pageNumber: Int,
    ): Result<GetFeedFromThreadIdResponse> {
        val queryParams = LinkedHashMap<String, String>()
        queryParams["group_id"] = groupId
        queryParams["thread_id"] = threadId
        queryParams["page_no"] = pageNumber.toString()
        queryParams["page_size"] = "10"
        val headers = emptyMap<String, String>()
        return withContext(Dispatchers.IO) {
            getFeedFromThreadIdRequestCall(headers, queryParams, networkRequestHandler)
        }
    }

    /**
     * Unlike the paged getters, the flow-based calls below do not switch to Dispatchers.IO here.
     * They run in whatever context collects the flow.
     */
    override suspend fun unFollowUser(userId: String) = flow {
        emit(unFollowUserRequestCall(userId, networkRequestHandler))
    }

    override suspend fun updateUserAge(age: Int, isAgeConfirmed: Boolean?, userId: String) = flow {
        emit(updateUserAgeRequestCall(age, isAgeConfirmed, userId, networkRequestHandler))
    }

    /**
     * The request is built and sent only when the flow is collected. Each collection sends a new
     * POST, so collecting twice adds the comment twice.
     */
    override suspend fun addComment(
        postId: String,
        comment: String,
        parentId: String,
    ): Flow<Result<AddCommentResponse>> = flow {
        val request = AddCommentRequest(postId, comment, parentId)
        // Only the network call is moved to IO. The emit happens back in the collector's context,
        // which flow requires.
        emit(withContext(Dispatchers.IO) {
            addCommentRequestCall(emptyMap(), emptyMap(), request, networkRequestHandler)
        })
    }

    override suspend fun addReaction(reaction: Reaction, postId: String, commentId: String, replyId: String) = flow {
        emit(addReactionRequestCall(reaction, postId, commentId, replyId, networkRequestHandler))
    }

    override suspend fun addReply(commentId: String, reply: String, postId: String) = flow {
        emit(addReplyRequestCall(commentId, reply, postId, networkRequestHandler))
    }

    override suspend fun addReplyToDiscussion(postId: String, reply: String, parentId: String) = flow {
        emit(addReplyToDiscussionRequestCall(postId, reply, parentId, networkRequestHandler))
    }

    override suspend fun checkAgeRestriction() = flow {
        emit(checkAgeRestrictionRequestCall(networkRequestHandler))
    }

    override suspend fun createSurfaceArtPost(
        title: String,
        description: String,
        groupId: String,
        mediaUrls: List<String>,
    ) = flow {
        emit(createSurfaceArtPostRequestCall(title, description, groupId, mediaUrls, networkRequestHandler))
    }

    override suspend fun deletePost(postId: String) = flow {
        emit(deletePostRequestCall(postId, networkRequestHandler))
    }

    override suspend fun fetchCommunities(pageNumber: Int, category: String) = flow {
        emit(fetchCommunitiesRequestCall(pageNumber, category, networkRequestHandler))
    }

    override suspend fun fetchDefaultThread(
        groupId: String,
        threadId: String,
        title: String,
        feature: FetchDefaultThreadFeature,
    ) = flow {
        emit(fetchDefaultThreadRequestCall(groupId, threadId, title, feature, networkRequestHandler))
    }

    override suspend fun fetchDiscussionPostReplies(pageNumber: Int, postId: String) = flow {
        emit(fetchDiscussionPostRepliesRequestCall(pageNumber, postId, networkRequestHandler))
    }

    override suspend fun fetchGroupsWithTopThreads(
        category: String,
        pageNumber: Int,
        region: String,
        language: String,
    ) = flow {
        emit(fetchGroupsWithTopThreadsRequestCall(category, pageNumber, region, language, networkRequestHandler))
    }

    override suspend fun fetchPosts(pageNumber: Int, isTrending: Boolean?, groupId: String) = flow {
        emit(fetchPostsRequestCall(pageNumber, isTrending, groupId, networkRequestHandler))
    }

    override suspend fun fetchUserRegionInfo() = flow {
        emit(fetchUserRegionInfoRequestCall(networkRequestHandler))
    }

    override suspend fun followUser(userId: String) = flow {
        emit(followUserRequestCall(userId, networkRequestHandler))
    }

    override suspend fun getCommentsForPostDetails(pageNumber: Int, postId: String, commentId: String) = flow {
        emit(getCommentsForPostDetailsRequestCall(pageNumber, postId, commentId, networkRequestHandler))
    }

    override suspend fun getPostDetails(postId: String) = flow {
        emit(getPostDetailsRequestCall(postId, networkRequestHandler))
    }

    override suspend fun getReactionsCount(postId: String) = flow {
        emit(getReactionsCountRequestCall(postId, networkRequestHandler))
    }

    override suspend fun getRepliesForPostDetails(pageNumber: Int, commentId: String, replyId: String) = flow {
        emit(getRepliesForPostDetailsRequestCall(pageNumber, commentId, replyId, networkRequestHandler))
    }

    override suspend fun joinCommunity(communityId: String) = flow {
        emit(joinCommunityRequestCall(communityId, networkRequestHandler))
    }

    override suspend fun leaveCommunity(communityId: String) = flow {
        emit(leaveCommunityRequestCall(communityId, networkRequestHandler))
    }

    override suspend fun savePost(postId: String) = flow {
        emit(savePostRequestCall(postId, networkRequestHandler))
    }

    override suspend fun sharePost(postId: String) = flow {
        emit(sharePostRequestCall(postId, networkRequestHandler))
    }
}
