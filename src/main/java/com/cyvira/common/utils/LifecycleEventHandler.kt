/*
 * A lifecycle observer with two modes. Mode 0 reads a callback from the state and forwards each
 * owner and event to it. Any other mode stores true on ON_RESUME and false on every other event.
 */
package com.cyvira.common.utils

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleEventHandler(
    private val mode: Int,
    private val callbackState: MutableState<*>
) : LifecycleEventObserver {

    /**
     * The casts are unchecked, so a state of the wrong type fails with ClassCastException on the
     * first event.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> {
                (callbackState.value as (LifecycleOwner, Lifecycle.Event) -> Unit).invoke(owner, event)
            }
            else -> {
                (callbackState as MutableState<Boolean>).value = (event == Lifecycle.Event.ON_RESUME)
            }
        }
    }

}
