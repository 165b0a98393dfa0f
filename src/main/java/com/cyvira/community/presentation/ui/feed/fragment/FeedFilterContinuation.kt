// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.cyvira.community.presentation.ui.feed.fragment

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation used when the collector's emit suspends; resuming it re-enters emit.
 */
internal class FeedFilterContinuation(
    val collector: FeedLoadStateFilterCollector<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resumed call so emit can tell it apart from a fresh call
        // and jump to its saved label.
        this.label = this.label or Int.MIN_VALUE
        // Resumes the collector's suspending emit with this continuation.
        val emitFunction = this.collector::emit as Function2<Any?, Continuation<Unit>, Any?>
        // A null value is passed because emit reads the real state from this continuation's result
        // and label.
        return emitFunction(null, this)
    }
}
