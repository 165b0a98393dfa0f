/*
 * Wraps a login call in a result flow: it emits Loading, posts the auth request to the configured
 * API host, then emits either the successful response or an error result built by the repository.
 */
package com.selrofen.nostra_login.repository

import com.selrofen.nostra_login.AppConfig
import com.selrofen.nostra_login.model.NostraUserAuthRequest
import com.selrofen.nostra_login.model.NostraUserAuthResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs only as a flow collector's extension, so callers invoke it inside a flow builder; the
 * repository only supplies error results.
 */
internal suspend fun FlowCollector<Result<NostraUserAuthResponse>>.performUserLoginFlow(
    request: NostraUserAuthRequest,
    repositoryImpl: AuthApiRepositoryImpl
) {
    emit(Result.Loading)

    try {
        val apiResult = NetworkRequestHandler().request<NostraUserAuthResponse>(
            method = HttpMethod.POST,
            host = AppConfig.apiHost,
            path = "api/v2/users/auth/token",
            body = request
        )

        emit(
            when (apiResult) {
                is Result.Success -> {
                    // Only a "NOSTRA_OK" status counts as a successful login
                    if (apiResult.data.status.equals("NOSTRA_OK", ignoreCase = true)) {
                        apiResult
                    } else {
                        repositoryImpl.createErrorResult(null, Failure.ParsingError)
                    }
                }
                else -> {
                    // Every non-Success result becomes ServerError, and its original failure
                    // detail is dropped.
                    repositoryImpl.createErrorResult(null, Failure.ServerError)
                }
            }
        )
    } catch (e: Exception) {
        // Exceptions thrown by the request or by mapping are reported as ParsingError, with the
        // exception passed along.
        emit(repositoryImpl.createErrorResult(e, Failure.ParsingError))
    }
}
