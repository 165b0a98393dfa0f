/*
 * Connects the app-wide event bus, filtered to upload events, to one collector bound to the
 * caller's scope, and suspends until that scope is cancelled.
 */
package com.cyvira.community.presentation.ui.postDetails

import com.cyvira.common.utils.eventbus.NostraEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PostUploadEventSubscription(private val fragment: PostDetailsFragmentV2) {
    suspend fun subscribe(scope: CoroutineScope) {
        val collector = PostUploadEventCollector(scope, fragment)
        EventBusFlow(NostraEventBus.events).collectLatest { collector.emit(it) }
    }
}
