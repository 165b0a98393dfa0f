/*
 * Turns each upload event from the bus into a post-creation status on the details view model:
 * loading, error with a message, or success. It first checks that the given scope is still active,
 * so a cancelled subscription stops before logging or updating anything.
 */
package com.cyvira.community.presentation.ui.postDetails

import com.cyvira.common.NostraLogger
import com.cyvira.community.create.utils.events.UploadPostEvent
import com.cyvira.community.presentation.ui.feed.fragment.CommunityTabFragmentV2
import com.cyvira.community.presentation.ui.feed.fragment.PostUploadStatus
import com.cyvira.network.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class PostUploadEventCollector(
    private val scope: CoroutineScope,
    private val fragment: PostDetailsFragmentV2
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws for anything but UploadPostEvent, and EventBusFlow filters upstream so
        // that only upload events reach this collector.
        val event = value as UploadPostEvent
        scope.coroutineContext.ensureActive()
        NostraLogger.log(CommunityTabFragmentV2.TAG, event.createPostResponse.toString())
        when (val result = event.createPostResponse) {
            is Result.Loading -> {
                fragment.postDetailsViewModel.updatePostCreationStatus(PostUploadStatus.LOADING)
            }
            is Result.Error -> {
                // When the error or its message is null, toString produces the text "null".
                fragment.postDetailsViewModel.updatePostCreationStatus(
                    PostUploadStatus.ERROR(result.error?.message.toString())
                )
            }
            is Result.Success -> {
                fragment.postDetailsViewModel.updatePostCreationStatus(PostUploadStatus.SUCCESS)
            }
        }
    }
}
