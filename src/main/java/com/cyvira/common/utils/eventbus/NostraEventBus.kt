/*
 * Passes upload-post events through one shared flow on the main dispatcher; with no replay or
 * buffer, emit waits for every active collector, and events published with no collector are
 * dropped.
 */
package com.cyvira.common.utils.eventbus

import com.cyvira.community.create.utils.events.UploadPostEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

object NostraEventBus {

    val eventFlow = MutableSharedFlow<Any>()

    val events = eventFlow.asSharedFlow()

    suspend fun publish(event: UploadPostEvent) {
        withContext(Dispatchers.Main) {
            eventFlow.emit(event)
        }
    }

    // Delivers only the published events of type T to the handler
    suspend inline fun <reified T> subscribe(crossinline onEvent: suspend (T) -> Unit) {
        withContext(Dispatchers.Main) {
            // collectLatest cancels a still-running handler when a newer matching event arrives,
            // and this call keeps suspending until its coroutine is cancelled.
            eventFlow.filterIsInstance<T>().collectLatest { event ->
                onEvent(event)
            }
        }
    }
}
