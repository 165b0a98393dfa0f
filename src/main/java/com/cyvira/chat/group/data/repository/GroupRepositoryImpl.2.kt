package com.cyvira.chat.group.data.repository

import com.cyvira.chat.group.data.model.CreateGroupRequest
import com.cyvira.chat.group.data.model.EditGroupRequest
import com.cyvira.chat.group.data.model.GroupDetailsResponse
import com.cyvira.chat.group.data.model.GroupInviteAction
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Repository implementation for group chat operations, backed by network requests.
 */
class GroupRepositoryImpl(
    private val networkRequestHandler: NetworkRequestHandler
) : GroupRepository {

    /**
     * Collectors always see Loading first, then exactly one Success or Error. The body is cold, so
     * the request runs again on every collect.
     */
    override suspend fun fetchGroupDetails(conversationId: String): Flow<Result<GroupDetailsResponse>> = flow {

        emit(Result.Loading)

        try {
            // The userId lookup uses !!, so with no logged-in user this throws
            // NullPointerException inside the try and is emitted as a ParsingError rather than
            // crashing the collector.
            var result: Result<GroupDetailsResponse> = networkRequestHandler.request<GroupDetailsResponse>(
                method = HttpMethod.POST,
                host = "connect-api.example",
                path = GetGroupDetailsPath,
                body = getGroupDetailsRequest(BaseApplication.loginResponse?.user?.userId!!, conversationId)
            )

            // A transport-level success still counts as failure when the payload status is not
            // NOSTRA_OK; the payload's error message, if any, becomes the description and the
            // error code is ServerError.
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(ErrorResponse(failure = Failure.ServerError, message = result.data.error?.message, exception = null))
            }
            emit(result)

        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message,
                        exception = e
                    )
                )
            )
        }
    }

    /**
     * Emits Loading, then the raw result for the given page. The userId comes from the login
     * response and must be present.
     */
    override suspend fun fetchPotentialGroupMembers(page: Int): Flow<Result<List<GroupMemberDto>?>> = flow {

        emit(Result.Loading)

        try {
            // Unlike the other calls, this result is emitted as returned, with no NOSTRA_OK check,
            // because the payload is a bare list with no status field.
            val result = networkRequestHandler.request<List<GroupMemberDto>?>(
                method = HttpMethod.POST,
                host = "connect-api.example",
                path = CreateGroupPath,
                body = getGroupMembersRequest(BaseApplication.loginResponse?.user?.userId!!, page = page)
            )
            emit(result)

        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message,
                        exception = e
                    )
                )
            )
        }
    }

    override suspend fun createNewGroup(
        groupName: String,
        membersList: ArrayList<String>
    ): Flow<Result<GroupDetailsResponse>> = flow {

        // 1. Emit Loading state
        emit(Result.Loading)

        // 2. Use a try/catch block to handle potential unexpected errors
        try {
            // Unlike the other requests, this one carries no id of the current user, so it does
            // not depend on an active login.
            val request = CreateGroupRequest(groupName, membersList)

            var result: Result<GroupDetailsResponse> = networkRequestHandler.request<GroupDetailsResponse>(
                method = HttpMethod.POST,
                host = "connect-api.example",
                path = "api/v2/chat/group/create-group-conversation",
                body = request
            )

            // A successful call whose payload reports a non-OK status is turned into a server error.
            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(ErrorResponse(failure = Failure.ServerError, message = result.data.error?.message, exception = null))
            }
            emit(result)

        } catch (e: Exception) {
            // Catch any network or unexpected errors
            emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message,
                        exception = e
                    )
                )
            )
        }
    }

    /**
     * Removes the current user from the group identified by groupId, with the same Loading, then
     * one result, contract as the other calls.
     */
    override suspend fun leaveGroup(groupId: String): Flow<Result<GroupDetailsResponse>> = flow {

        emit(Result.Loading)

        try {
            var result: Result<GroupDetailsResponse> = networkRequestHandler.request<GroupDetailsResponse>(
                method = HttpMethod.POST,
                host = "connect-api.example",
                path = LeaveGroupPath,
                body = LeaveGroupRequest(
                    userId = BaseApplication.loginResponse?.user?.userId!!,
                    conversationId = groupId
                )
            )

            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(ErrorResponse(failure = Failure.ServerError, message = result.data.error?.message, exception = null))
            }
            emit(result)

        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message,
                        exception = e
                    )
                )
            )
        }
    }

    /**
     * Sends the current user's response to a group invite. A payload status other than NOSTRA_OK
     * becomes a ServerError.
     */
    override suspend fun groupInviteAction(
        groupId: String,
        action: GroupInviteAction
    ): Flow<Result<GroupDetailsResponse>> = flow {

        emit(Result.Loading)

        try {
            var result: Result<GroupDetailsResponse> = networkRequestHandler.request<GroupDetailsResponse>(
                method = HttpMethod.POST,
                host = "connect-api.example",
                path = GroupInviteActionPath,
                body = GroupInviteActionRequest(
                    userId = BaseApplication.loginResponse?.user?.userId!!,
                    conversationId = groupId,
                    action = action
                )
            )

            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(ErrorResponse(failure = Failure.ServerError, message = result.data.error?.message, exception = null))
            }
            emit(result)

        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message,
                        exception = e
                    )
                )
            )
        }
    }

    /**
     * Builds the update body from request, recording the current user as the modifier. Member
     * lists are reduced to their userIds.
     */
    override suspend fun updateGroupDetails(request: EditGroupRequest): Flow<Result<GroupDetailsResponse>> = flow {

        emit(Result.Loading)

        try {
            var result: Result<GroupDetailsResponse> = networkRequestHandler.request<GroupDetailsResponse>(
                method = HttpMethod.POST,
                host = "connect-api.example",
                path = UpdateGroupDetailsPath,
                body = UpdateGroupDetailsRequest(
                    conversationId = request.conversationId,
                    modifiedById = BaseApplication.loginResponse?.user?.userId!!,
                    newGroupName = request.newGroupName,
                    addedMemberId = request.addedMembers?.map { it?.userId }?.toCollection(ArrayList()),
                    removeMemberId = request.removeMembers?.map { it?.userId }?.toCollection(ArrayList())
                )
            )

            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(ErrorResponse(failure = Failure.ServerError, message = result.data.error?.message, exception = null))
            }
            emit(result)

        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message,
                        exception = e
                    )
                )
            )
        }
    }

    /**
     * Removes memberId from the conversation on behalf of the current device and user.
     */
    override suspend fun removeGroupMember(
        conversationId: String,
        memberId: String
    ): Flow<Result<GroupDetailsResponse>> = flow {

        emit(Result.Loading)

        try {
            // Both the device id and the user id are required here; if either is missing from the
            // login response, !! throws and the flow emits a ParsingError.
            var result: Result<GroupDetailsResponse> = networkRequestHandler.request<GroupDetailsResponse>(
                method = HttpMethod.POST,
                host = "connect-api.example",
                path = RemoveGroupMemberPath,
                body = RemoveConversationMemberRequest(
                    deviceId = BaseApplication.loginResponse?.device?.deviceId!!,
                    deviceUserId = BaseApplication.loginResponse?.user?.userId!!,
                    conversationId = conversationId,
                    memberId = memberId
                )
            )

            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(ErrorResponse(failure = Failure.ServerError, message = result.data.error?.message, exception = null))
            }
            emit(result)

        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message,
                        exception = e
                    )
                )
            )
        }
    }

    /**
     * Adds memberIds to the conversation as the current user. The list is passed through
     * unchanged, so duplicates or an empty list reach the server as given.
     */
    override suspend fun inviteMembers(
        conversationId: String,
        memberIds: ArrayList<String>
    ): Flow<Result<GroupDetailsResponse>> = flow {

        emit(Result.Loading)

        try {
            var result: Result<GroupDetailsResponse> = networkRequestHandler.request<GroupDetailsResponse>(
                method = HttpMethod.POST,
                host = "connect-api.example",
                path = AddConversationMemberPath,
                body = AddConversationMemberRequest(
                    addedById = BaseApplication.loginResponse?.user?.userId!!,
                    conversationId = conversationId,
                    addedMemberIds = memberIds
                )
            )

            if (result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK) {
                result = Result.Error(ErrorResponse(failure = Failure.ServerError, message = result.data.error?.message, exception = null))
            }
            emit(result)

        } catch (e: Exception) {
            emit(
                Result.Error(
                    ErrorResponse(
                        failure = Failure.ParsingError,
                        message = e.message,
                        exception = e
                    )
                )
            )
        }
    }

}
