/*
 * Runs one paginated communities fetch for a flow. It emits Result.Loading, builds page query
 * parameters, calls fetchCommunitiesRequest on the IO dispatcher with the repository's network
 * request handler, and then emits the outcome. A response that parsed but carries a non-OK API
 * status becomes a server error. Thrown exceptions become parsing errors.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.feed.CommunityResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class FetchCommunitiesCollector(private val repository: CommunityRepositoryImpl, private val pageNo:Int, private val communityId:String?) {
    suspend operator fun invoke(collector: FlowCollector<Result<CommunityResponse>>){
        collector.emit(Result.Loading)
        try {
            val params = emptyMap<String, String>()
            val queryParams = mutableMapOf<String, String>()
            queryParams["page_no"] = pageNo.toString()
            // Page size is fixed at 10, so only the page number and optional community id vary
            // between instances.
            queryParams["page_size"] = "10"

            // community_id is added only when an id is given; a null id leaves the parameter out
            // of the query.
            communityId?.let { queryParams["community_id"] = it }

            // Execute request
            var responseResult: Result<CommunityResponse> = withContext(Dispatchers.IO) {
                fetchCommunitiesRequest(params, queryParams, repository.networkRequestHandler)
            }
            if (responseResult is Result.Success) {
                val data = responseResult.data
                // An HTTP-level success can still carry a failed API status; the server's message,
                // which may be null, goes into the error.
                if (data.status != NostraApiStatus.NOSTRA_OK) {
                    // Build an ErrorResponse
                    val errorResponse = ErrorResponse(
                        Failure.ServerError,
                        data.error?.msg,
                        null
                    )
                    responseResult = Result.Error(errorResponse)
                }
            }
            collector.emit(responseResult)
        }
        catch (ex: Exception) {
            val errorResponse = ErrorResponse(
                Failure.ParsingError,
                ex.message,
                ex
            )
            collector.emit(Result.Error(errorResponse))
        }
    }

}
