package com.cyvira.community.data.model.feed

import com.cyvira.community.data.model.post.Post

/**
 * Tap on the secondary button of the feed's discussion promotion card, which starts a new post.
 */
data class CreatePostSecondaryBtnTapEvent(val post: Post) : CommunityFeedEvent
