// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.cyvira.community.presentation.ui.feed.fragment

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * A suspending lambda that waits 500 ms, then stops the swipe-refresh indicator and jumps the feed
 * list back to its first item; it keeps the fragment whose binding it touches.
 */
internal class HandlePagingStatesCoroutine(
    val fragment: CommunityTabFragmentV2,
    completion: Continuation<Any?>?
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    /**
     * label records the resume point: 0 on the first run and 1 after the delay. Any other value
     * means a resume before invoke, which throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val state: Int = this.label
        if (state != 0)
            if (state == 1) {
                // getOrThrow rethrows a failure delivered on resume, such as cancellation during
                // the delay, so the UI steps below are skipped.
                result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        else {
            result.getOrThrow()
            // label is set before calling delay, so a suspended delay later resumes into the
            // state-1 branch.
            this.label = 1
            // Calls the suspending delay with this lambda as its continuation.
            val delayFunction: suspend (Long) -> Unit = ::delay
            if ((delayFunction as Function2<Long, Continuation<Unit>, Any?>).invoke(500L, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }

        this.fragment.binding.swipeRefreshLayout.setRefreshing(false)
        this.fragment.binding.feedRecyclerView.scrollToPosition(0)
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each invoke runs a fresh copy made by create, started with a successful Unit result.
        return (this.create(p1, p2) as HandlePagingStatesCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HandlePagingStatesCoroutine(fragment, completion as Continuation<Any?>)
    }
}
