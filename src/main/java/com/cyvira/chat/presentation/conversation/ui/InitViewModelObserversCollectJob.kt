/*
 * Suspends while collecting detailsLoaded, re-applying the screen binding for every emitted value.
 */
package com.cyvira.chat.presentation.conversation.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ChatMessagingActivity.initViewModelObserversCollectJob() {

    viewModel.detailsLoaded.collectLatest {

        initViewModelObserversBindingUpdate()
    }

}
