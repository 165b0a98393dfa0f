/*
 * Runs a suspend request for a Google user profile and reports progress into the caller's
 * FlowCollector: Loading first, then one Success or Error. Success requires the profile to carry
 * birthdays.
 */
package com.cyvira.community.data.repository

import com.cyvira.common.data.compliance.UserProfileGoogle
import com.cyvira.common.data.compliance.UserProfileGoogleResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow processor for coroutines.
 * - Emits Loading state initially
 * - Executes provided request
 * - Emits Success or Error state
 * Handles exceptions by emitting an error state instead of throwing.
 */
class FetchUserDobFromGoogleFlow {
    suspend operator fun invoke(flow: FlowCollector<Result<UserProfileGoogleResponse>>, request: suspend () -> Result<UserProfileGoogle>) {
        flow.emit(Result.Loading)
        try {
            val result = request()
            // Only a successful request with non-null birthdays counts; a Success whose birthdays
            // are null is reported as an error, not as empty data.
            flow.emit(
                if (result is Result.Success && result.data.birthdays != null) {
                    val response = UserProfileGoogleResponse(result.data)
                    Result.Success(
                        response
                    )
                } else {
                    // Any other outcome, including an Error from the request, becomes a generic
                    // ServerError, so the request's own error details are dropped.
                    Result.Error(
                        ErrorResponse(
                            Failure.ServerError,
                            "Something went wrong!",
                            null
                        ),
                        null
                    )
                }
            )
        } catch (e: Exception) {
            // An exception from the request or from wrapping its data is emitted as a ParsingError
            // carrying the exception and its message, not rethrown.
            flow.emit(
                Result.Error(
                    ErrorResponse(
                        Failure.ParsingError,
                        e.message,
                        e
                    ),
                    null
                )
            )
        }
    }
}
