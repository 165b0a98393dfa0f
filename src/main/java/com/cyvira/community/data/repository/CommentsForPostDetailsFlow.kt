/*
 * Emits Loading, then exactly one result for a page of a post's comments, fetched through the
 * repository's comments request on the IO dispatcher with the repository's own request handler. A
 * success whose body status is not OK is recast as a server error, and any exception thrown while
 * building, fetching or mapping is emitted as a parsing error instead of propagating.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.comment.FetchCommentsResponse
import com.cyvira.network.ErrorResponse
import com.cyvira.network.Failure
import com.cyvira.network.NostraApiStatus
import com.cyvira.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class CommentsForPostDetailsFlow(
    private val page: Int,
    private val repository: CommunityRepositoryImpl,
    private val postId: String,
    private val selectedCommentId: String?,
) {

    suspend fun collect(collector: FlowCollector<Result<FetchCommentsResponse>>) {
        collector.emit(Result.Loading)
        try {
            val queryParams = buildMap {
                put("post_id", postId)
                put("page_no", page.toString())
                put("page_size", "10")
                // When selectedCommentId is null, the elvis returns from the buildMap lambda and
                // the key is omitted; page 2 with no selection gives post_id, page_no=2 and
                // page_size=10.
                this["selected_comment_id"] = selectedCommentId ?: return@buildMap
            }

            val result = withContext(Dispatchers.IO) {
                repository.getCommentsForPostDetailsRequest(
                    requestHeaders = emptyMap(),
                    queryParams = LinkedHashMap(queryParams),
                    requestHandler = repository.networkRequestHandler
                )
            }


            val finalResult = when (result) {
                is Result.Success -> {
                    if (result.data.status == NostraApiStatus.NOSTRA_OK) {
                        result
                    } else {
                        // The body's error message, possibly null, becomes the error text; results
                        // that are not Success pass through unchanged.
                        Result.Error(
                            ErrorResponse(
                                Failure.ServerError,
                                result.data.error?.message,
                                null
                            ),
                            null
                        )
                    }

                }

                else -> result
            }
            collector.emit(finalResult)
        } catch (e: Exception) {
            collector.emit(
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
