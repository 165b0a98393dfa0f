/*
 * Wraps a clicked Post as a CommunityFeedEvent for feed event handlers.
 */
package com.cyvira.community.data.model.feed

import com.cyvira.community.data.model.post.Post

data class PostItemClick(val post: Post) : CommunityFeedEvent
