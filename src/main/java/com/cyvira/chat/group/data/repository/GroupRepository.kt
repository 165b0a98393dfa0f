/*
 * Declares the suspend operations for group chats. Five of them take a conversationId string.
 * Eight of the nine calls return a Flow of Result wrapping a response model, so callers must
 * collect the flow to get the outcome. fetchGroupInvites alone returns a Result directly.
 */
package com.cyvira.chat.group.data.repository

import com.cyvira.chat.group.data.model.EditGroupRequest
import com.cyvira.chat.group.data.model.FetchGroupInvitesResponse
import com.cyvira.chat.group.data.model.FetchPotentialGroupMembersResponse
import com.cyvira.chat.group.data.model.GroupDetailsResponse
import com.cyvira.chat.group.data.model.GroupInviteAction
import com.cyvira.chat.group.data.model.GroupInviteActionResponse
import com.cyvira.chat.group.data.model.InviteMembersResponse
import com.cyvira.chat.group.data.model.LeaveGroupResponse
import com.cyvira.chat.group.data.model.RemoveGroupMemberResponse
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow

/**
 * Group chats: details, creation and editing, members, invites and leaving.
 */
interface GroupRepository {
    suspend fun fetchGroupDetails(conversationId: String): Flow<Result<GroupDetailsResponse>>

    /**
     * Paged by an Int page number, like fetchGroupInvites.
     */
    suspend fun fetchPotentialGroupMembers(page: Int): Flow<Result<FetchPotentialGroupMembersResponse>>

    /**
     * Returns GroupDetailsResponse, the same type as fetchGroupDetails and updateGroupDetails, so
     * one handler can process all three.
     */
    suspend fun createNewGroup(groupName: String, groupMembers: List<String>): Flow<Result<GroupDetailsResponse>>

    suspend fun leaveGroup(conversationId: String): Flow<Result<LeaveGroupResponse>>

    suspend fun groupInviteAction(conversationId: String, action: GroupInviteAction): Flow<Result<GroupInviteActionResponse>>

    suspend fun updateGroupDetails(request: EditGroupRequest): Flow<Result<GroupDetailsResponse>>

    suspend fun removeGroupMember(conversationId: String, memberId: String): Flow<Result<RemoveGroupMemberResponse>>

    suspend fun inviteMembers(conversationId: String, memberIds: List<String>): Flow<Result<InviteMembersResponse>>

    /**
     * The Result comes back from the suspend call itself, so there is no flow to collect.
     */
    suspend fun fetchGroupInvites(page: Int): Result<FetchGroupInvitesResponse>
}
