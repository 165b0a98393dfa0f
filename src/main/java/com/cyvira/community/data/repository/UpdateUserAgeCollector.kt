/*
 * Runs the age-restriction update as a flow step: it emits Loading, posts the age, region and
 * data-policy flag, then emits one final Result. A success whose body status is not OK becomes an
 * error, and a thrown exception becomes a parsing error.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.user.AgeRestrictionResponse
import com.cyvira.community.data.model.user.UpdateUserAgeRequest
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<AgeRestrictionResponse>>.collectUpdateUserAge(
    age: Int, repository: CommunityRepositoryImpl, isAgeRestricted: Boolean?, country: String
) {
    emit(Result.Loading)
    try {
        // The isAgeRestricted flag is sent as isDataPolicyAccepted, with no headers or query
        // parameters.
        val response = repository.networkRequestHandler.request<AgeRestrictionResponse>(
            method = HttpMethod.POST,
            path = "/api/v2/user/age-restrictions/update",
            body = UpdateUserAgeRequest(age = age, region = country, isDataPolicyAccepted = isAgeRestricted),
            headers = emptyMap(), queryParams = emptyMap()
        )
        emit(
            when (response) {
                is Result.Success -> {
                    // A successful HTTP call can still carry a non-OK API status
                    if (response.data.status == NostraApiStatus.NOSTRA_OK)
                        // The message comes from the body's error field and is null when that
                        // field is absent.
                        response else Result.Error(
                        ErrorResponse(
                            failure = Failure.ServerError,
                            message = response.data.error?.message
                        )
                    )
                }

                is Result.Error -> {
                    response
                }

                else -> {
                    // Any other result, such as Loading, passes through unchanged.
                    response
                }
            }
        )
    } catch (e: Exception) {
        // Any exception raised in the try block is emitted as a ParsingError that carries the
        // exception itself.
        emit(
            Result.Error(
                ErrorResponse(
                    failure = Failure.ParsingError,
                    message = e.message, exception = e
                )
            )
        )
    }
}
