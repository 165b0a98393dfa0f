package com.cyvira.community.create.data.repository

import com.cyvira.common.data.surface_art.FetchMyAiLooksResponse
import com.cyvira.community.create.data.model.CreateDiscussionPostRequest
import com.cyvira.community.create.data.model.CreatePostRequest
import com.cyvira.community.create.data.model.CreatePostResponse
import com.cyvira.community.create.data.model.EditPostRequest
import com.cyvira.network.Result
import kotlinx.coroutines.flow.Flow

/**
 * Creating and editing posts, and the user's AI looks to attach to one. Each call returns a cold
 * flow that emits Loading and then one terminal Result.
 */
interface CreatePostRepository {
    fun createDiscussionTextOnlyPost(request: CreateDiscussionPostRequest): Flow<Result<CreatePostResponse>>

    fun createPost(request: CreatePostRequest): Flow<Result<CreatePostResponse>>

    fun editPost(request: EditPostRequest): Flow<Result<CreatePostResponse>>

    fun fetchMyAiLooks(pageNo: Int): Flow<Result<FetchMyAiLooksResponse>>
}
