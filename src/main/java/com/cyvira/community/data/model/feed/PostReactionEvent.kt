/*
 * Feed event linking a post id to a reaction, which may be null.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.community.presentation.ui.reactions.Reaction

data class PostReactionEvent(val reaction: Reaction?, val postId: String) : CommunityFeedEvent
