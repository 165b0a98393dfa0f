/*
 * Requests the signed-in user's birthdays from the Google People API using the caller's access
 * token and reports progress through the supplied flow collector. It first emits Loading, then
 * either Success wrapping the profile or an Error. A response without birthdays and any failed
 * request both become the same generic ServerError. Exceptions thrown inside the try block are
 * reported as ParsingError with the exception attached.
 */
package com.selrofen.nostra_login.repository

import com.cyvira.common.data.compliance.UserProfileGoogle
import com.cyvira.common.data.compliance.UserProfileGoogleResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the user's date-of-birth from Google People API:
 * GET people.googleapis.com/v1/people/me?personFields=birthdays
 */
suspend fun fetchUserDobFromGoogleFlow(
    collector: FlowCollector<Result<UserProfileGoogleResponse>>,
    googleAccessToken: String
) {
    // Loading is emitted before the try block, so an exception thrown by the collector here is not
    // converted into an Error result.
    collector.emit(Result.Loading)
    try {
        val host = "people.googleapis.com"
        val path = "v1/people/me"

        // The token goes into a standard Bearer Authorization header; the personFields query
        // parameter limits the response to birthdays.
        val headers = mapOf("Authorization" to "Bearer $googleAccessToken")
        val params = mapOf("personFields" to "birthdays")

        val networkRequestHandler = NetworkRequestHandler()
        val result:
                Result<UserProfileGoogle> = networkRequestHandler.request<UserProfileGoogle>(
            method = HttpMethod.GET,
            host = host,
            path = path,
            headers = headers,
            queryParams = params
        )
        val dob: Result<UserProfileGoogleResponse>
        if (result is Result.Success) {
            // A successful response whose birthdays field is null is still treated as a failure,
            // so Success is only emitted when birthdays are present.
            if (result.data.birthdays != null) {
                dob = Result.Success(
                    data = UserProfileGoogleResponse(result.data)
                )
            } else {
                val errorResponse =
                    ErrorResponse(
                        failure = Failure.ServerError,
                        message = "Something went wrong!",
                        exception = null
                    )
                dob = Result.Error(error = errorResponse)
            }
        } else {
            // The handler's own error details are not passed on; every non-Success result becomes
            // this generic ServerError.
            val errorResponse =
                ErrorResponse(
                    failure = Failure.ServerError,
                    message = "Something went wrong!",
                    exception = null
                )
            dob = Result.Error(error = errorResponse)
        }
        collector.emit(dob)
    } catch (e: Exception) {
        // Any exception raised during the request or result mapping lands here and is labelled
        // ParsingError.
        collector.emit(
            Result.Error(
                error = ErrorResponse(
                    failure = Failure.ParsingError,
                    message = e.message, e
                )
            )
        )
    }
}
