/*
 * Declares the data contract for picking chat participants: two page-numbered suspend fetches each
 * return one Result, while following a user is exposed as a stream.
 */
package com.cyvira.chat.selectparticipant.data.repository

import com.cyvira.chat.selectparticipant.data.model.ChatSelectParticipantsResponse
import com.cyvira.chat.suggestfriends.data.model.ChatSuggestedFriendsResponse
import com.cyvira.chat.suggestfriends.data.model.FollowUserResponse
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow

/**
 * Friends to start a chat with, suggested friends, and following a user.
 */
interface ChatSelectParticipantRepository {
    suspend fun fetchChatParticipants(page: Int): Result<ChatSelectParticipantsResponse>

    suspend fun fetchSuggestedFriends(page: Int): Result<ChatSuggestedFriendsResponse>

    /**
     * Not suspending: callers must collect the Flow to run the follow request and receive its
     * Results.
     */
    fun followUser(userId: String): Flow<Result<FollowUserResponse>>
}
