/*
 * The suspending invoke declares a Result of ThreadResponse, but each call throws
 * NullPointerException before returning anything.
 */
package com.cyvira.community.data.repository

import com.cyvira.community.data.model.feed.ThreadResponse
import com.cyvira.network.Result
import kotlinx.coroutines.CoroutineScope

// Threads request of CommunityRepositoryImpl.getThreads.
class ThreadsRequest protected constructor() {
    suspend operator fun invoke(scope: CoroutineScope): Result<ThreadResponse> {
        throw NullPointerException()
    }
}
