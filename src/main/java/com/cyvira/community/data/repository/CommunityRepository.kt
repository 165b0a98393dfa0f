package com.cyvira.community.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface CommunityRepository {
    /**
     * Returns a cold flow, so each collector triggers a new fetch.
     */
    suspend fun fetchThreads(page: Int, query: String): Flow<List<Thread>> = flow {
        emit(fetchThreadsBlock(page, query))
    }
}
