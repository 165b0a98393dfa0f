/*
 * Declares the profile module's backend contract: profile info, following, conversation lookup,
 * reactions, posts, quick-play lists, blocked users, data practices, account deletion and profile
 * editing. Callers collect a Flow method until its final Success or Error. For the suspend paging
 * methods, they await one Result per page. findConversationDetails and setDataPractices are both
 * suspend and Flow-returning, so they must be invoked inside a coroutine before the returned Flow
 * can be collected.
 */
package com.cyvira.userprofilev2.profilehome.data

import android.net.Uri
import com.cyvira.common.data.userprofilev2.EditProfileResponse
import com.cyvira.common.data.userprofilev2.UpdateProfilePictureResponse
import com.cyvira.community.data.model.feed.FetchPostsResponse
import com.cyvira.community.data.model.post.DeletePostResponse
import com.cyvira.community.data.model.reactions.ReactionResponse
import com.cyvira.community.presentation.ui.reactions.Reaction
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
import com.cyvira.userprofilev2.quickplayvideos.data.QuickPlayVideosResponse
import com.cyvira.userprofilev2.settings.data.model.BlockedUserProfileResponse
import com.cyvira.userprofilev2.settings.data.model.FetchDataPracticesResponse
import com.cyvira.userprofilev2.settings.data.model.FetchDeleteAccountResponse
import kotlinx.coroutines.flow.Flow

/**
 * Profile backend calls. Flow methods emit Loading first and then one Success or Error; a body
 * whose status is not NOSTRA_OK comes back as a ServerError. The paging calls return one Result.
 */
interface ProfileRepository {
    /**
     * Takes no id, unlike fetchPublicProfileDetails, yet both yield ProfileInfoResponse, so one
     * parsing path serves both.
     */
    fun fetchProfileInfo(): Flow<Result<ProfileInfoResponse>>
    fun fetchPublicProfileDetails(userId: String): Flow<Result<ProfileInfoResponse>>
    fun followUser(userId: String): Flow<Result<FollowUserResponse>>
    /**
     * Must be called from a coroutine first; the returned Flow still has to be collected to get a
     * result.
     */
    suspend fun findConversationDetails(body: FindConversationDetailsRequest): Flow<Result<FindConversationDetailsResponse>>
    fun fetchMyAiLooks(page: Int): Flow<Result<FetchMyAiLooksResponse>>
    /**
     * All four arguments are nullable, so the signature itself makes none of them mandatory.
     */
    fun addReaction(reaction: Reaction?, postId: String?, reactionType: String?, position: String?): Flow<Result<ReactionResponse>>
    fun deletePost(postId: String): Flow<Result<DeletePostResponse>>
    fun getQuickPlayGames(): Flow<Result<QuickPlayGamesResponse>>
    /**
     * Paging calls return a single Result rather than a Flow, so the caller awaits each page and
     * picks the next page number itself.
     */
    suspend fun getQuickPlayVideos(userId: String, page: Int): Result<QuickPlayVideosResponse>
    suspend fun getQuickPlayAssets(userId: String, page: Int): Result<QuickPlayAssetsResponse>
    /**
     * This method and the two after it take no user id and share QuickPlayListingGamesResponse as
     * their page type.
     */
    suspend fun getContinuePlayingPosts(page: Int): Result<QuickPlayListingGamesResponse>
    suspend fun getSavedQuickPlayPosts(page: Int): Result<QuickPlayListingGamesResponse>
    suspend fun getLikedPosts(page: Int): Result<QuickPlayListingGamesResponse>
    fun getBlockedUsers(pageNo: Int): Flow<Result<BlockedUserProfileResponse>>
    fun fetchDataPractices(): Flow<Result<FetchDataPracticesResponse>>
    /**
     * Either flag may be null; as with findConversationDetails, call inside a coroutine and then
     * collect.
     */
    suspend fun setDataPractices(personalInfoUsage: Boolean?, personalInfoSale: Boolean?): Flow<Result<FetchDataPracticesResponse>>
    fun deleteAccount(): Flow<Result<FetchDeleteAccountResponse>>
    fun editProfile(editProfileUserData: EditProfileUserData): Flow<Result<EditProfileResponse>>
    fun updateProfilePicture(imageUri: Uri): Flow<Result<UpdateProfilePictureResponse>>
    /**
     * Uses pageNo, as getBlockedUsers does, while most other paging methods name it page.
     */
    suspend fun fetchActivities(pageNo: Int): Result<ProfileActivityResponse>
    suspend fun fetchPublicProfileActivities(userId: String, pageNo: Int): Result<ProfileActivityResponse>
    /**
     * userId is nullable here, in fetchFollowing and in fetchProfilePosts, unlike
     * fetchPublicProfileActivities, which needs a non-null id.
     */
    suspend fun fetchFollowers(userId: String?, page: Int): Result<FetchFollowersResponse>
    suspend fun fetchFollowing(userId: String?, page: Int): Result<FetchFollowingResponse>
    suspend fun fetchProfilePosts(userId: String?, page: Int): Result<FetchPostsResponse>
}
