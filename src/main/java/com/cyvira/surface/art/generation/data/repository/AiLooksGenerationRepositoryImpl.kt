/*
 * Wraps two avatar-generation backend calls as cold flows on NetworkRequestHandler: one asks the
 * server to regenerate looks for a draft, the other checks a generation job's result. Each flow
 * emits Result.Loading first, then one final Result. A Success whose envelope status is not
 * NOSTRA_OK becomes a ServerError. A further check on each call's payload can turn an apparent
 * success into an UnknownError. Any exception thrown during the request or its mapping is emitted
 * as a ParsingError that carries the exception.
 */
package com.cyvira.surface.art.generation.data.repository

import com.cyvira.fileUpload.services.fileUpload.usecases.updateDraftStatus.models.UpdateDraftStatusResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.HttpMethod
import com.cyvira.network.NetworkRequestHandler
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.surface.art.generation.data.model.AiLooksGenerationResponse
import com.cyvira.surface.art.generation.data.model.AvatarGenerationStatus
import com.cyvira.surface.art.generation.data.model.RegenerateAiLooksRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AiLooksGenerationRepositoryImpl(
    private val networkRequestHandler: NetworkRequestHandler,
) : AiLooksGenerationRepository {

    /**
     * No request is sent until the flow is collected, and each collection sends a new POST for the
     * given draftId.
     */
    override fun regenerateAiLooks(draftId: String): Flow<Result<UpdateDraftStatusResponse>> =
        flow {
            emit(Result.Loading)
            try {
                val result = networkRequestHandler
                    .request<UpdateDraftStatusResponse>(
                        method = HttpMethod.POST,
                        path = "/api/v2/regenerate-avatars",
                        body = RegenerateAiLooksRequest(draftId = draftId),
                    )
                // Only Success results are inspected; any other result from the handler is emitted
                // unchanged. The envelope status is tested first, so a non-OK response is reported
                // as ServerError even if its payload claims success.
                val updatedResult = when {
                    result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK -> {
                        val error = result.data.error
                        Result.Error(
                            ErrorResponse(
                                failure = Failure.ServerError,
                                message = error?.message,
                                exception = null,
                            ),
                        )
                    }

                    result is Result.Success -> {
                        val response = result.data
                        val status = response.data
                        // Only an explicit true passes, so a null payload is treated the same as
                        // success == false; the message still comes from the envelope's error,
                        // which may itself be null.
                        if (status?.success != true) {
                            val error = result.data.error
                            Result.Error(
                                ErrorResponse(
                                    failure = Failure.UnknownError,
                                    message = error?.message,
                                    exception = null,
                                ),
                            )
                        } else {
                            // The original Success object is passed through as is, so callers
                            // receive the full UpdateDraftStatusResponse.
                            result
                        }
                    }

                    else -> result
                }
                emit(updatedResult)
            } catch (e: Exception) {
                // Every Exception caught here is reported as ParsingError whatever its actual
                // cause, keeping both its message and the exception itself.
                emit(
                    Result.Error(
                        ErrorResponse(
                            failure = Failure.ParsingError,
                            message = e.message,
                            exception = e,
                        ),
                    ),
                )
            }
        }

    /**
     * Each collection performs a single GET for the jobId; checking the job again means collecting
     * a new flow.
     */
    override fun checkForAiLooksGenerationResult(jobId: String): Flow<Result<AiLooksGenerationResponse>> =
        flow {
            emit(Result.Loading)
            try {
                val result =
                    networkRequestHandler.request<AiLooksGenerationResponse>(
                        method = HttpMethod.GET,
                        path = "/v1/avatar",
                        queryParams = linkedMapOf("jobId" to jobId),
                    )

                // The branches are checked in order, so a non-OK envelope is reported as
                // ServerError even when the job status is also FAILED.
                val updatedResult = when {
                    result is Result.Success && result.data.status != NostraApiStatus.NOSTRA_OK -> {
                        val error = result.data.error
                        Result.Error(
                            ErrorResponse(
                                failure = Failure.ServerError,
                                message = error?.message,
                                exception = null,
                            ),
                        )
                    }

                    // Only FAILED is turned into an error; every other AvatarGenerationStatus
                    // falls through to the else branch and is emitted as Success, so callers must
                    // read the status themselves.
                    result is Result.Success && result.data.data.status == AvatarGenerationStatus.FAILED -> {
                        val error = result.data.error
                        Result.Error(
                            ErrorResponse(
                                failure = Failure.UnknownError,
                                message = error?.message,
                                exception = null,
                            ),
                        )
                    }

                    else -> result
                }
                emit(updatedResult)
            } catch (e: Exception) {
                // Mirrors the regeneration flow: any exception from the request or the mapping is
                // surfaced as ParsingError with its message and exception kept.
                emit(
                    Result.Error(
                        ErrorResponse(
                            failure = Failure.ParsingError,
                            message = e.message,
                            exception = e,
                        ),
                    ),
                )
            }
        }
}
