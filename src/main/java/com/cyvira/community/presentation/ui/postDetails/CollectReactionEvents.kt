/*
 * Forwards each reaction event from the post details view model to handleReactionEvent as it
 * arrives.
 */
package com.cyvira.community.presentation.ui.postDetails

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PostDetailsFragmentV2.collectReactionEvents() {
    postDetailsViewModel.reactionEventsFlow.collectLatest { event ->
        handleReactionEvent(event)
    }
}
