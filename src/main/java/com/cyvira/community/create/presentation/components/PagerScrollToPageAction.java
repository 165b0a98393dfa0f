package com.cyvira.community.create.presentation.components;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Starts a coroutine in the captured scope that moves the pager to targetPage. invoke returns at
 * once, without waiting for the page change.
 */
public final class PagerScrollToPageAction implements Function0 {
    public final ContextScope coroutineScope;
    public final PagerState pagerState;
    public final int targetPage;

    public PagerScrollToPageAction(ContextScope contextScope, PagerState pagerState, int i) {
        this.coroutineScope = contextScope;
        this.pagerState = pagerState;
        this.targetPage = i;
    }

    @Override
    public final Object invoke() {
        // The trailing 3 marks the context and start arguments as defaulted, so the launch uses
        // the scope's own context and an immediate start.
        BuildersKt.d(this.coroutineScope, null, null, new CreatePostScreenRootKt$CreatePostScreen$1$1$1$1$1$1$1(this.pagerState, this.targetPage, null), 3);
        return Unit.INSTANCE;
    }
}
