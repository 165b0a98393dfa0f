/*
 * Wraps the shared event bus as a flow that forwards only UploadPostEvent values to each collector
 * and drops everything else.
 */
package com.cyvira.community.presentation.ui.postDetails

import com.cyvira.community.create.utils.events.UploadPostEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class EventBusFlow(
    private val sharedFlow: SharedFlow<Any?>
) : Flow<Any?> {
    /**
     * A SharedFlow never completes, so this collect suspends until the caller is cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Only upload events are passed on from the shared event bus
        sharedFlow.collect { value ->
            if (value is UploadPostEvent) {
                collector.emit(value)
            }
        }
    }
}
