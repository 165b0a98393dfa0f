/*
 * Emits Loading, then runs GetQuickPlayGamesRequest on the IO dispatcher with empty headers and
 * query parameters, using the repository's networkRequestHandler. It then emits the mapped
 * outcome. A successful HTTP result whose body status is not NOSTRA_OK becomes an error, and any
 * thrown exception is emitted as an error too.
 */
package com.cyvira.userprofilev2.profilehome.data

import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import com.cyvira.userprofilev2.quickplaygames.data.QuickPlayGamesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class GetQuickPlayGamesFlow(
    private val repository: ProfileRepositoryImpl
) {
    /**
     * Loading is emitted before any network work starts, so collectors see the progress state
     * first.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<QuickPlayGamesResponse>>) {
        collector.emit(value = Result.Loading)
        try {
            val headers = mapOf<String, String>()
            val queryParams = mapOf<String, String>()
            // Only the request runs on Dispatchers.IO. Both emits happen outside withContext, in
            // the caller's context, which keeps flow emissions on the collector's context.
            withContext(Dispatchers.IO) {
                GetQuickPlayGamesRequest(
                    headers = headers,
                    queryParams = queryParams,
                    handler = repository.networkRequestHandler
                )
                    .invoke(this)
            }.let {
                collector.emit(
                    value = when (it) {
                        is Result.Error -> it
                        is Result.Success -> {
                            // A 2xx response can still report failure in its body. For example, a
                            // status other than NOSTRA_OK with error.msg set becomes ServerError
                            // carrying that msg. If error is absent, the message is null.
                            if (it.data.status == NostraApiStatus.NOSTRA_OK) {
                                it
                            } else {
                                Result.Error(
                                    ErrorResponse(
                                        failure = Failure.ServerError,
                                        message = it.data.error?.msg,
                                    )
                                )
                            }
                        }

                        // Loading from the request is passed through unchanged.
                        Result.Loading -> Result.Loading
                    }
                )
            }
        } catch (e: Exception) {
            // Any exception from request setup, the IO dispatch or the emit above is reported as
            // ParsingError, whatever its actual cause.
            collector.emit(
                value = Result.Error(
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
