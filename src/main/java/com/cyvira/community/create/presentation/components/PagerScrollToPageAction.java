/*
 * Click action that launches a coroutine in the stored scope to jump the pager to a fixed page
 * with no offset. It returns at once without waiting for the scroll to finish.
 */
package com.cyvira.community.create.presentation.components;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.ContextScope;

public final class PagerScrollToPageAction implements Function0 {
    public final ContextScope coroutineScope;
    public final PagerState pagerState;
    /**
     * Page index passed unchanged to scrollToPage with a 0f offset fraction. For example, 2 shows
     * the third page aligned at its start.
     */
    public final int targetPage;

    public PagerScrollToPageAction(ContextScope contextScope, PagerState pagerState, int i) {
        this.coroutineScope = contextScope;
        this.pagerState = pagerState;
        this.targetPage = i;
    }

    @Override
    public final Object invoke() {
        final PagerState pager = this.pagerState;
        final int page = this.targetPage;
        // launch returns immediately, so invoke never suspends. The block returns the result of
        // scrollToPage, which suspends through the given continuation. If the scope is already
        // cancelled, the scroll does not run.
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) ->
                        pager.scrollToPage(page, 0f, continuation));
        return Unit.INSTANCE;
    }
}
