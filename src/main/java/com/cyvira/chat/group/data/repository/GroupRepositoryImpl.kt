/*
 * Implements GroupRepository on top of a NetworkRequestHandler. Some operations issue their
 * request here, and the rest hand off to helper flows, blocks or functions that are given this
 * repository. The requests made here share one pattern. A Success whose body status is not
 * NOSTRA_OK becomes a ServerError carrying the body's error message, and any thrown exception
 * becomes a ParsingError that keeps the exception. The flows built here emit Loading before their
 * result, while fetchGroupInvites returns a single Result.
 */
package com.cyvira.chat.group.data.repository

import com.cyvira.chat.group.data.model.CreateGroupRequest
import com.cyvira.chat.group.data.model.EditGroupRequest
import com.cyvira.chat.group.data.model.FetchGroupInvitesResponse
import com.cyvira.chat.group.data.model.FetchPotentialGroupMembersResponse
import com.cyvira.chat.group.data.model.GroupDetailsResponse
import com.cyvira.chat.group.data.model.GroupInviteAction
import com.cyvira.chat.group.data.model.GroupInviteActionResponse
import com.cyvira.chat.group.data.model.InviteMembersResponse
import com.cyvira.chat.group.data.model.LeaveGroupResponse
import com.cyvira.chat.group.data.model.RemoveGroupMemberResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GroupRepositoryImpl(
    val networkRequestHandler: NetworkRequestHandler
) : GroupRepository {

    /** One page (10 invites) of the group invites waiting for the current user. */
    override suspend fun fetchGroupInvites(page: Int): Result<FetchGroupInvitesResponse> {
        return try {
            // The package-qualified name reaches the top-level function of the same name;
            // unqualified, the call would resolve to this member and recurse. The second map
            // carries the paging, so page 3 sends page_no "3" and page_size "10".
            var result = com.cyvira.chat.group.data.repository.fetchGroupInvites(
                networkRequestHandler,
                emptyMap(),
                linkedMapOf("page_no" to page.toString(), "page_size" to "10")
            )
            // An HTTP-level success can still carry a failed API status; the message is null when
            // the body has no error object.
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(ErrorResponse(Failure.ServerError, result.data.error?.message, null), null)
            }
            result
        } catch (e: Exception) {
            // Every exception lands here, whatever its source, and is reported as ParsingError
            // with the exception attached.
            Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null)
        }
    }

    /**
     * The flow is cold: a new helper is created and collected into this collector each time a
     * caller collects.
     */
    override suspend fun fetchPotentialGroupMembers(page: Int): Flow<Result<FetchPotentialGroupMembersResponse>> =
        flow { FetchPotentialGroupMembersFlow(page, this@GroupRepositoryImpl).collect(this) }

    /** Creates a group with its name and the user ids invited to it. */
    override suspend fun createNewGroup(groupName: String, groupMembers: List<String>): Flow<Result<GroupDetailsResponse>> = flow {
        // Emitted before the request starts, so collectors can show progress before the network
        // call suspends.
        emit(Result.Loading)
        try {
            var result = networkRequestHandler.request<GroupDetailsResponse>(
                method = HttpMethod.POST,
                host = "connect-api.chatservice.example",
                path = "api/v2/chat/group/create-group-conversation",
                body = CreateGroupRequest(groupName, groupMembers)
            )
            // Same status check as in fetchGroupInvites, turning a non-OK body into a ServerError.
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(ErrorResponse(Failure.ServerError, result.data.error?.message, null), null)
            }
            emit(result)
        } catch (e: Exception) {
            emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
        }
    }

    /**
     * The helper receives the flow's collector and emits into it directly.
     */
    override suspend fun leaveGroup(conversationId: String): Flow<Result<LeaveGroupResponse>> =
        flow { LeaveGroupFlowBlock(conversationId, this@GroupRepositoryImpl).invoke(this) }

    /**
     * Returned as is, with no Loading, status check or exception handling added here.
     */
    override suspend fun groupInviteAction(
        conversationId: String,
        action: GroupInviteAction
    ): Flow<Result<GroupInviteActionResponse>> = groupInviteActionFlow(conversationId, action)

    override suspend fun updateGroupDetails(request: EditGroupRequest): Flow<Result<GroupDetailsResponse>> =
        UpdateGroupDetailsFlow(request, this).collect()

    override suspend fun removeGroupMember(
        conversationId: String,
        memberId: String
    ): Flow<Result<RemoveGroupMemberResponse>> = removeGroupMemberFlow(conversationId, memberId, this)

    /**
     * ArrayList(memberIds) copies the list, so later changes on either side do not affect the
     * other.
     */
    override suspend fun inviteMembers(
        conversationId: String,
        memberIds: List<String>
    ): Flow<Result<InviteMembersResponse>> =
        flow { InviteMembersFlow(conversationId, ArrayList(memberIds), this@GroupRepositoryImpl).invoke(this) }

    override suspend fun fetchGroupDetails(conversationId: String): Flow<Result<GroupDetailsResponse>> = flow {
        emit(Result.Loading)
        try {
            // Positional arguments are method, host and path; the conversation id goes in the
            // query string.
            var result = networkRequestHandler.request<GroupDetailsResponse>(
                HttpMethod.GET,
                "connect-api.chatservice.example",
                "api/v2/chat/group/fetch-group-details",
                queryParams = mapOf(
                    "conversation_id" to conversationId
                )
            )
            // A successful call can still carry a non-OK API status
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(
                    ErrorResponse(Failure.ServerError, result.data.error?.message, null),
                    null
                )
            }
            // Exactly one of this emit or the one in the catch block runs after a normal request.
            emit(result)
        } catch (e: Exception) {
            emit(Result.Error(ErrorResponse(Failure.ParsingError, e.message, e), null))
        }
    }
}
