/*
 * CommunityFeedEvent carrying only a post ID, with no serialization annotation unlike the models
 * beside it.
 */
package com.cyvira.community.data.model.feed

data class SendPostClicked(
    val postId: String
) : CommunityFeedEvent
