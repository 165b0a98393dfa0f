/*
 * Turns edited profile data into an update request for the logged-in user, sends it through the
 * repository's request handler and turns an API-level failure status into an error result. Loading
 * is emitted before the network call, then a single result follows.
 */
package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.common.data.userprofilev2.EditProfileResponse
import com.cyvira.common.utils.UserLoginStateManager
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.editprofile.data.EditProfileRequest
import com.cyvira.userprofilev2.editprofile.data.EditProfileUserData

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [Result.Loading], sends the profile update as a PATCH request and emits its result.
 * A response whose status is not [NostraApiStatus.NOSTRA_OK] is emitted as a server error
 * carrying the API error message.
 */
internal suspend fun FlowCollector<Result<EditProfileResponse>>.editProfileFlow(
    userData: EditProfileUserData,
    repo:ProfileRepositoryImpl
) {
    emit(Result.Loading)
    // A null user name or full name is sent as an empty string, and the other fields are copied as
    // they are.
    val body = EditProfileRequest(
        instaHandle = userData.instaHandle,
        fbHandle = userData.fbHandle,
        discordHandle = userData.discordHandle,
        avatar = userData.userAvatar,
        bioDescription = userData.bioDescription,
        userName = userData.userName ?: "",
        fullName = userData.fullName ?: ""
    )
    val uid:String = UserLoginStateManager.getUserId()
    // The user id becomes the last path segment, so an id of 42 gives "app/updateInfo/42".
    val url:String = "app/updateInfo/" + uid

    // Declared var because a successful response with a non-OK status is replaced below.
    var result: Result<EditProfileResponse> = repo.networkRequestHandler.request<EditProfileResponse>(
        method = HttpMethod.PATCH,
        host = "leaderboard.api.example",
        path = url,
        body = body
    )

    // Only a success is checked, so Loading or Error results from the handler are emitted
    // unchanged.
    if (result is Result.Success) {
        val editResult = result.data
        if (editResult.status != NostraApiStatus.NOSTRA_OK) {
            val error = editResult.error
            val message = error?.message
            // The message is null when the response carries no error object.
            result = Result.Error(ErrorResponse(Failure.ServerError, message, null), null)
        }
    }
    emit(result)
}
