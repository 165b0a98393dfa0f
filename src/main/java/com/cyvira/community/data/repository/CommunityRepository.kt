/*
 * Declares the backend contract that the community screens call for comments, replies, reactions,
 * feeds, posts, follows, age checks and community membership. Four paged reads (getComments,
 * getReplies, getReactedUserProfiles and getFeedFromThreadId) suspend and hand back a single
 * Result. Every other member suspends and returns a Flow of Result, which the caller must collect
 * to get an answer. The interface holds no state, so every identifier a call needs travels as an
 * argument.
 */
package com.cyvira.community.data.repository

import com.cyvira.common.data.compliance.FetchLocationResponse
import com.cyvira.common.data.surface_art.SurfaceArtAvatar
import com.cyvira.community.create.data.model.CreatePostResponse
import com.cyvira.community.create.data.model.FetchDefaultThreadFeature
import com.cyvira.community.create.data.model.FetchDefaultThreadResponse
import com.cyvira.community.data.model.comment.AddCommentResponse
import com.cyvira.community.data.model.comment.FetchCommentsResponse
import com.cyvira.community.data.model.comment.FetchRepliesResponse
import com.cyvira.community.data.model.feed.CommunityResponse
import com.cyvira.community.data.model.feed.FetchPostsResponse
import com.cyvira.community.data.model.feed.FollowUserResponse
import com.cyvira.community.data.model.feed.GroupWithTopThreadsResponse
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
import com.cyvira.community.presentation.ui.discussions.data.AddReplyToDiscussionResponse
import com.cyvira.community.presentation.ui.discussions.data.DiscussionReplyResponse
import com.cyvira.community.presentation.ui.reactions.Reaction
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow

/**
 * Everything the community screens ask of the backend. The paged getters return one page; the
 * flows are cold, so each collection sends a new request.
 */
interface CommunityRepository {
    suspend fun getComments(postId: String, pageNumber: Int): Result<FetchCommentsResponse>

    suspend fun getReplies(commentId: String, pageNumber: Int): Result<FetchRepliesResponse>

    /**
     * The reaction is nullable, so callers can ask for profiles without naming one reaction; what
     * a null selects is left to the implementation.
     */
    suspend fun getReactedUserProfiles(
        reaction: Reaction?,
        postId: String,
        pageNumber: Int
    ): Result<ReactionProfilesResponse>

    suspend fun getFeedFromThreadId(
        groupId: String,
        threadId: String,
        pageNumber: Int
    ): Result<FetchPostsResponse>

    /**
     * isLiveEnabled defaults to null, a third state, so leaving it out is not the same as passing
     * false.
     */
    suspend fun fetchPosts(
        communityId: String,
        pageNumber: Int,
        isLiveEnabled: Boolean? = null
    ): Flow<Result<FetchPostsResponse>>

    suspend fun unFollowUser(userId: String): Flow<Result<UnfollowUserResponse>>

    suspend fun followUser(userId: String): Flow<Result<FollowUserResponse>>

    /**
     * Age and region are required, but isDataPolicyAccepted may be null, so callers can send an
     * age without answering the policy question.
     */
    suspend fun updateUserAge(
        age: Int,
        isDataPolicyAccepted: Boolean?,
        region: String
    ): Flow<Result<AgeRestrictionResponse>>

    suspend fun checkAgeRestriction(): Flow<Result<AgeRestrictionResponse>>

    suspend fun fetchUserRegionInfo(): Flow<Result<FetchLocationResponse>>

    /**
     * Both text and sticker are nullable, so the signature does not force either one to be
     * present; callers choose what to send.
     */
    suspend fun addComment(postId: String, comment: String?, sticker: String?): Flow<Result<AddCommentResponse>>

    suspend fun addReply(commentId: String, reply: String?, sticker: String?): Flow<Result<AddCommentResponse>>

    /**
     * All three target ids are nullable, so one signature serves posts, comments and replies.
     * Nothing here enforces that exactly one id is set.
     */
    suspend fun addReaction(
        reaction: Reaction?,
        postId: String?,
        commentId: String?,
        replyId: String?
    ): Flow<Result<ReactionResponse>>

    suspend fun getReactionsCount(postId: String): Flow<Result<ReactionsCountResponse>>

    suspend fun getPostDetails(postId: String): Flow<Result<PostDetailsResponse>>

    /**
     * Page comes first here, while getComments takes pageNumber last. Positional callers must keep
     * each order straight; selectedCommentId may be null.
     */
    suspend fun getCommentsForPostDetails(
        page: Int,
        postId: String,
        selectedCommentId: String?
    ): Flow<Result<FetchCommentsResponse>>

    suspend fun getRepliesForPostDetails(
        page: Int,
        commentId: String,
        selectedReplyId: String?
    ): Flow<Result<FetchRepliesResponse>>

    suspend fun fetchDiscussionPostReplies(page: Int, postId: String): Flow<Result<DiscussionReplyResponse>>

    /**
     * Unlike addReply, the reply text here is non-null; only parentReplyId may be null.
     */
    suspend fun addReplyToDiscussion(
        postId: String,
        parentReplyId: String?,
        reply: String
    ): Flow<Result<AddReplyToDiscussionResponse>>

    /**
     * aiAvatars is a plain List, so an empty list is a valid argument as far as the type goes.
     */
    suspend fun createSurfaceArtPost(
        groupId: String,
        threadId: String,
        text: String,
        aiAvatars: List<SurfaceArtAvatar>
    ): Flow<Result<CreatePostResponse>>

    suspend fun savePost(postId: String): Flow<Result<SavePostResponse>>

    suspend fun sharePost(postId: String): Flow<Result<SharePostResponse>>

    suspend fun deletePost(postId: String): Flow<Result<DeletePostResponse>>

    /**
     * Because communityId defaults to null, fetchCommunities(page) alone is a valid call.
     */
    suspend fun fetchCommunities(pageNo: Int, communityId: String? = null): Flow<Result<CommunityResponse>>

    suspend fun joinCommunity(communityId: String): Flow<Result<JoinCommunityResponse>>

    suspend fun leaveCommunity(communityId: String): Flow<Result<LeaveCommunityResponse>>

    /**
     * Only feature is required. Any of the three ids may be null, so callers pass whichever scope
     * they know.
     */
    suspend fun fetchDefaultThread(
        communityId: String?,
        groupId: String?,
        threadId: String?,
        feature: FetchDefaultThreadFeature
    ): Flow<Result<FetchDefaultThreadResponse>>

    /**
     * All three filters are String? with null defaults, so named arguments avoid swapping
     * communityId, groupId and threadId.
     */
    suspend fun fetchGroupsWithTopThreads(
        pageNo: Int,
        communityId: String? = null,
        groupId: String? = null,
        threadId: String? = null
    ): Flow<Result<GroupWithTopThreadsResponse>>

    /**
     * threadId defaults to null, so a call needs only page and groupId.
     */
    suspend fun fetchThreads(page: Int, groupId: String, threadId: String? = null): Flow<Result<ThreadResponse>>
}
